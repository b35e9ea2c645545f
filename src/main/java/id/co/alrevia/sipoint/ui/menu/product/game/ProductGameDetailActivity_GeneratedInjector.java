/*
 * Injection method that the activity's component is cast to by Hilt_ProductGameDetailActivity.
 */
package id.co.alrevia.sipoint.ui.menu.product.game;

public interface ProductGameDetailActivity_GeneratedInjector {
  void injectProductGameDetailActivity(ProductGameDetailActivity productGameDetailActivity);
}
