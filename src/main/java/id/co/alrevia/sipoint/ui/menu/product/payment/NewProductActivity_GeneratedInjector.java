/*
 * Injection method exposed by the component that Hilt_NewProductActivity uses.
 */
package id.co.alrevia.sipoint.ui.menu.product.payment;

public interface NewProductActivity_GeneratedInjector {
  void injectNewProductActivity(NewProductActivity newProductActivity);
}
