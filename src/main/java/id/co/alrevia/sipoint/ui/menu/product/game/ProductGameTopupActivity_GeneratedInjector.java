/*
 * Injection method that Hilt_ProductGameTopupActivity reaches through the activity's component.
 */
package id.co.alrevia.sipoint.ui.menu.product.game;

public interface ProductGameTopupActivity_GeneratedInjector {
  void injectProductGameTopupActivity(ProductGameTopupActivity productGameTopupActivity);
}
