/*
 * Declares the entry point Hilt uses to inject dependencies into HomeFragment.
 */
package id.co.alrevia.sipoint.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
