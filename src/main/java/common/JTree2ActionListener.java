/*
 * Forwards an action event to the tree's actionPerformedTreeListener with a stored action code and
 * complement, so one class can serve many tree actions.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** <h3> class JTree2ActionListener </h3>
 * This class implements the action listener for the tree
 */
class JTree2ActionListener implements ActionListener{

	JTree2 myTree;
	int JTree2ActionListener_userAction;
	int JTree2ActionListener_complement;
	
	/**
	 * This form leaves the complement at its default of 0.
	 */
	JTree2ActionListener(JTree2 tree, int userActionInput){
		myTree = tree;
		JTree2ActionListener_userAction = userActionInput;
	}
	JTree2ActionListener(JTree2 tree, int userActionInput, int userActionComplement){
		myTree = tree;
		JTree2ActionListener_userAction = userActionInput;
		JTree2ActionListener_complement = userActionComplement;
	}
	public void actionPerformed(ActionEvent e) {
		myTree.actionPerformedTreeListener(JTree2ActionListener_userAction, JTree2ActionListener_complement);
	}

}
