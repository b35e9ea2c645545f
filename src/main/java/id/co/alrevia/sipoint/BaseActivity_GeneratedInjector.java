package id.co.alrevia.sipoint;

/**
 * The activity component implements this to inject a BaseActivity.
 */
public interface BaseActivity_GeneratedInjector {
  /**
   * Hilt_BaseActivity.inject() calls this once per activity.
   */
  void injectBaseActivity(BaseActivity baseActivity);
}
