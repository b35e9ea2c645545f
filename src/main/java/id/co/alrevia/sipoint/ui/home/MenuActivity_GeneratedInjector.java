/*
 * Declares the entry point that injects dependencies into MenuActivity.
 */
package id.co.alrevia.sipoint.ui.home;

public interface MenuActivity_GeneratedInjector {
  void injectMenuActivity(MenuActivity menuActivity);
}
