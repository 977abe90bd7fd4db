package renroZo;

import java.awt.Choice;

/**
 * Class which extends Choice component and marks it as an rsFocusChoice so that focus changes
 * on it can be tracked in the ChoicePanel.
 */

public class rsChoice extends Choice implements rsFocusChoice {
}
