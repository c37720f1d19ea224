/*
 * Holds shared fixed limits and a table of error and warning texts indexed by integer status
 * codes. The static initializer fills ERRORS_TAB once, when the class is first initialised, so a
 * status code turns into its message as ERRORS_TAB[code]. Codes that have a J_ name are stored
 * through that name; the rest are written as bare indexes.
 */
package common;

public class Constants{
/*-- Fixed limits --*/
	public static final int MAX_LENGTH_STRING_SIGNAL_PARSER = 256;
	public static final int MAX_OPENED_TWINDOWS = 64;
	public static final int MAX_OPENED_RWINDOWS = 16;
	public static final int MAX_OPENED_CWINDOWS = 8;
		

/*-- Errors --*/
	public static final String[] ERRORS_TAB = new String[58];
	/**
	 * Every code is an index into ERRORS_TAB, whose length of 58 holds indexes 0 to 57. A new code
	 * of 58 or more needs a larger array, or its store in the static block throws
	 * ArrayIndexOutOfBoundsException during class initialisation.
	 */
	public static final int J_statusOK = 0;
    public static final int J_ERR_fileSaving = 19;
    public static final int J_ERR_fileOpening = 20;
    public static final int J_ERR_noGarbage = 25;
    public static final int J_ERR_readableFile = 28;

	/**
	 * Named codes jump from 28 to 51; the indexes between them have no name and are filled by
	 * number below.
	 */
	public static final int J_ERR_LibraryContent = 51;
	public static final int J_ERR_notExistFile = 52;
	public static final int J_ERR_gpkFileContent = 53;
	public static final int J_ERR_parsing = 54;
	public static final int J_ERR_unparseFile = 56;
	public static final int J_ERR_insertModule = 57;
    
	/**
	 * Fills each slot from 0 to 57 exactly once, so any code in that range yields a non-null
	 * string.
	 */
	static
	{
	// Success maps to the empty string, so showing the text for status 0 displays nothing.
	ERRORS_TAB[J_statusOK] = "";

	ERRORS_TAB[1] = "Box creation failure : intersection conflict ";
	ERRORS_TAB[2] = "Link creation failure: intersection conflict ";
	ERRORS_TAB[3] = "Link creation failure: double connection to a port ";
	ERRORS_TAB[4] = "Link creation failure: port conflict";
	ERRORS_TAB[5] = "Failure: objects conflict";
	ERRORS_TAB[6] = "Moving failure: intersection conflict";
	ERRORS_TAB[7] = "To map a link : click first, a link, then two ports";
	ERRORS_TAB[8] = "Moving port failure";
	ERRORS_TAB[9] = "Link mapping failure : try again!";
	ERRORS_TAB[10] = "Access to nesting structure failure: top level ";
	ERRORS_TAB[11] = "Automatic routing failure: select intermediate points ";

	ERRORS_TAB[12] = "Automatic routing failure during port moving ";
	ERRORS_TAB[13] = "Syntax error  ";
	ERRORS_TAB[14] = "Text creation failure: objects conflict ";
	ERRORS_TAB[15] = "Select a side of the right box for this output ";
	ERRORS_TAB[16] = "Port creation failure: select a side of the right box ";
	ERRORS_TAB[17] = "Input port creation failure: port conflict, try again ";
	ERRORS_TAB[18] = "Output or parameter creation failure: port conflict, try again";

	// Stored through the named constant, the same slot as index 19, so the message and its code
	// cannot drift apart.
	ERRORS_TAB[J_ERR_fileSaving] = "Saving file failure: file system";
	ERRORS_TAB[J_ERR_fileOpening] = "Opening file failure: file system";
	ERRORS_TAB[21] = "Compile failure: nameless process ";
	ERRORS_TAB[22] = "Please, select boxes before mapping ";
	ERRORS_TAB[23] = "Anbiguity: a receiver port may be connected with several transmitter ports;          Please, connect yourself these ports."; 

	ERRORS_TAB[24] = "Link creation failure: external port connection not allowed";
	ERRORS_TAB[J_ERR_noGarbage] = "Memory garbage: not implemented: save files and reset Polychrony";
	ERRORS_TAB[26] = "Tree memory full:save files and reset polychrony";
	ERRORS_TAB[27] = "Write the process external graph in the text window             and then, confirm. ";
	ERRORS_TAB[J_ERR_readableFile] = "File reading failed";

	ERRORS_TAB[29] = "Nesting failure: intersection conflict";
	ERRORS_TAB[30] = "Nesting failure: empty area";
	ERRORS_TAB[31] = "Nesting failure: automatic routing failed";

	ERRORS_TAB[32] = "Nesting failure: automatic port creation failed";
	ERRORS_TAB[33] = "Resizing failure: intersection conflict";
	ERRORS_TAB[34] = "Resizing failure: automatic routing failed";

	ERRORS_TAB[35] = "Unnesting failure: too small nested boxes";
	ERRORS_TAB[36] = "Unnesting failure: no nested box";
	ERRORS_TAB[37] = "Unnesting failure: automatic routing failed";
	ERRORS_TAB[38] = "Unnesting failure: not enough space between some internal ports";

	ERRORS_TAB[39] = "Compile failure: no selected process or module";
	ERRORS_TAB[40] = "WARNING: Not all the ports have been created: the box is too small";
	ERRORS_TAB[41] = "WARNING: automatic routing failed for one of the ports";
	ERRORS_TAB[42] = "Not allowed to do an embedded compiling with the clicked box.  Consult the help!";
	ERRORS_TAB[43] = "WARNING: some links have been created without routing";


	ERRORS_TAB[44] = "Box paste failure: intersection conflict or not enough space between ports";
	ERRORS_TAB[45] = "Useless : the current model has already this type";
	ERRORS_TAB[46] = "Your process cannot be an architecture process, sorry!";


	ERRORS_TAB[47] = "Sorry, this link cannot be moved";
	ERRORS_TAB[48] = "Action not allowed";
	ERRORS_TAB[49] = "Build of the file terminated";
	ERRORS_TAB[50] = "RESOLVER process not found";
	ERRORS_TAB[J_ERR_LibraryContent] = "Loaded file is not a library";
	ERRORS_TAB[J_ERR_notExistFile] = "Opening file failure: file not found";
	ERRORS_TAB[J_ERR_gpkFileContent] = "Loading file failure: file is too large or it does not contain a signal graph object";
	ERRORS_TAB[J_ERR_parsing] = "Parsing file failure";

	ERRORS_TAB[55] = "Internal error: Unexpected action is required";
	ERRORS_TAB[J_ERR_unparseFile] = "Unparse failed";

	// Index 57 is the last slot; with it set, the array has no null entries left.
	ERRORS_TAB[J_ERR_insertModule] = "Cannot insert a module in a model or a module";
	}



}
