package id.co.alrevia.sipoint.ui.inquiry;

/**
 * Entry point the component implements to fill this dialog's injected fields.
 */
public interface NewInquiryDialog_GeneratedInjector {
  /**
   * inject() casts the component to this interface, so the component object must implement it.
   */
  void injectNewInquiryDialog(NewInquiryDialog newInquiryDialog);
}
