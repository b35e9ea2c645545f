/*
 * Gets the fifth pipe-separated field of a tapped message row from MessageAdapter.
 */
package id.co.alrevia.sipoint.adapter;

public interface MessageClickCallback {
    void onItemCLicked(String message);
}
