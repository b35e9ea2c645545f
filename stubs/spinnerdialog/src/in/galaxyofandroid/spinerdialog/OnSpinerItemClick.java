// Stand-in for the SearchableSpinner library (not served by the registry): callback of SpinnerDialog.
package in.galaxyofandroid.spinerdialog;

public interface OnSpinerItemClick {
    /** The picked text and its position in the list the dialog was built with. */
    void onClick(String item, int position);
}
