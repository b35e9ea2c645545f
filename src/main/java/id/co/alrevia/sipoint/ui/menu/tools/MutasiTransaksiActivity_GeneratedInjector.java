package id.co.alrevia.sipoint.ui.menu.tools;

/**
 * The activity component implements this to inject a MutasiTransaksiActivity.
 */
public interface MutasiTransaksiActivity_GeneratedInjector {
  /**
   * The generated activity component implements this to fill the activity's injected members.
   */
  void injectMutasiTransaksiActivity(MutasiTransaksiActivity mutasiTransaksiActivity);
}
