/*
 * Integer codes for user actions and mouse states, shared as constants; TextWindow, for one,
 * passes J_confirm to sig_iterate. Interface fields are implicitly public static final, so these
 * are compile-time constants copied into the classes that use them. Changing a value therefore
 * means recompiling those classes.
 */
package common;

public interface UserActions
{
  /**
   * Action codes are distinct: they run from 0 to 89, then 91 and 93 to 100, then 103 to 105, and
   * 90, 92, 101 and 102 are not assigned. A new code must differ from every other action code, or
   * handlers comparing by value cannot tell them apart.
   */
  int J_not_impl =      0; 
  int J_no_action =     1; 
  int J_creer      = 2; 
  int J_creerbte   = 3;
  int J_creerproc  = 4;
  int J_creerbteexpr = 5;
  int J_box_police = 6;
  int J_creerlien =  7;
  int J_creerport =  8;
  int J_creerporte = 9;
  int J_creerports = 10;
  int J_cut      =   11;
  int J_move     =   12;
  int J_resize   =   13;
  int J_copy_graph = 14;
  int J_justif     = 15;
  int J_delete     = 16;
  int J_in         = 17;
  int J_validparam = 18;
  int J_cliqportnom = 19;
  int J_confirm     = 20;
  int J_before      = 21;
  int J_refresh     = 22;
  int J_raz         = 23;
  int J_the_end     = 24;
  int J_halo        = 25;
  int J_encaps      = 26;
  int J_decaps      = 27;
  int J_undo       =  28;  
  int J_copy_port  = 29;
  int J_root       = 30;
  int J_text_win   = 31;
  int J_help       = 32;
  int J_free33     = 33;    
  int J_creernode  = 34;
  int J_load       = 35;
  int J_parse       = 36;
  int J_saveAllRoots = 37;
  int J_saveAllRootsAs = 38;
  int J_saveAs      = 39;
  int J_unparseAs   = 40;
  int J_save_PS     = 41;
  int J_paste_graph = 42;
  int J_spec        = 43;
  int J_creerfunc   = 44;
  int J_call_prov   = 45;
  int J_incl_prov   = 46;
  int J_selection   = 47;
  int J_pragm       = 48;
  int J_bte_map     = 49;
  int J_archi_compil= 50;
  int J_load_Lib    = 51;
  int J_embed       = 52;
  int J_ch_typ_proc = 53;
  int J_ch_typ_func = 54;
  int J_end_map     = 55;
  int J_link_map    = 56;
  int J_mapp        = 57;
  int J_move_in_hierar = 58;
  int J_grid        = 59;
  int J_displayDetails = 60;
  int J_displayPortNames = 61;
  int J_param        = 62;
  int J_locDecl      = 63;
  int J_auto_comp    = 64;
  int J_inOut        = 65;
  int J_inter_comp   = 66;
  int J_port_police  = 67;
  int J_new_window   = 68;
  int J_close_window = 69;
  int J_replaceIdent = 70;
  int J_ch_typ_act   = 71;
  int J_creeraction  = 72;
  int J_save         = 73;
  int J_reset_window = 74;
  int J_up_window    = 75;
  int J_down_window  = 76;
  int J_left_window  = 77;
  int J_right_window = 78;
  int J_main_window  =  79;
  int J_nop          =  80;
  int J_grid_1       =  81;
  int J_grid_2       =  82;
  int J_grid_3       =  83;
  int J_grid_none    =  84;
  int J_setName      =  85;
  int J_start        =  86;
  int J_copy         =  87;
  int J_paste        =  88;
  int J_cut_graph    =  89;
  int J_copy_Icon = 91;
  int J_ch_typ_node  = 93;
  int J_creermodule  =  94;   
  int J_info_Icon = 95;
  int J_removeLib  =     96;
  int J_reloadLib  =     97;
  int J_copyPaste2newWindow = 98;
  int J_search       = 99;
  int J_gotoWindow   = 100;

  int J_StrokeWidth_1 =     103;
  int J_StrokeWidth_2 =     104;    
  int J_StrokeWidth_3 =     105;  

  /**
   * Mouse codes form their own range from -1 to 3, which overlaps the action codes: MOUSE_up
   * equals J_not_impl and MOUSE_left equals J_no_action. A value therefore means something only
   * together with the kind of code the caller expects.
   */
  int MOUSE_error =    -1;
  int MOUSE_up =        0;
  int MOUSE_left =      1;
  int MOUSE_middle =    2;
  int MOUSE_right =     3;
}
