package id.co.alrevia.sipoint.library;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Renders the list tags of help answers that Html.fromHtml leaves to its TagHandler: each item of
 * an unordered list starts a line with a bullet, each item of an ordered list with its number.
 */
public class UiTagHandler implements Html.TagHandler {

    private final Deque<Integer> lists = new ArrayDeque<>(); // -1 = unordered, else last number used

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) {
            if (opening) {
                // An ordered list starts at 0, so its first item is numbered 1.
                lists.push(tag.equalsIgnoreCase("ul") ? -1 : 0);
            } else if (!lists.isEmpty()) {
                // A closing tag with no open list is ignored instead of popping an empty stack.
                lists.pop();
            }
            newLine(output);
        } else if (tag.equalsIgnoreCase("li")) {
            newLine(output);
            if (opening) {
                // The top entry is popped, advanced and pushed back, so nested lists count on
                // their own. An li outside any list gets a bullet.
                Integer kind = lists.isEmpty() ? null : lists.pop();
                if (kind == null || kind < 0) {
                    output.append("\u2022 ");
                } else {
                    kind++;
                    output.append(String.valueOf(kind)).append(". ");
                }
                if (kind != null) lists.push(kind);
            }
        }
    }

    private static void newLine(Editable output) {
        // Adds "\n" only after text that does not already end in one, so back-to-back tags leave
        // no blank lines and nothing leads the output.
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append("\n");
        }
    }
}
