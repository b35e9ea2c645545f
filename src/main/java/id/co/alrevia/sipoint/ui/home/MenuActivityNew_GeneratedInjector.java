/*
 * Declares the entry point that injects dependencies into MenuActivityNew.
 */
package id.co.alrevia.sipoint.ui.home;

public interface MenuActivityNew_GeneratedInjector {
  void injectMenuActivityNew(MenuActivityNew menuActivityNew);
}
