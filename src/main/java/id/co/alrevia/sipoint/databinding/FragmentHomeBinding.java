/*
 * Holds typed references to the 27 child views of the fragment_home layout and to its
 * CoordinatorLayout root, so a screen can reach the SliderView, the LottieAnimationView, the
 * RecyclerView, the Material cards and the plain text and image views directly as fields. Both
 * inflate overloads load the layout and end in bind. bind looks up each child by id, in
 * alphabetical order of field name, and throws on the first one that is absent. Only when all 27
 * are found does it call the private constructor, which just stores them. Here parentLayout is a
 * separate ConstraintLayout found by id under the root, not the root itself.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.smarteist.autoimageslider.SliderView;

import id.co.alrevia.sipoint.R;

/**
 * To add or remove a view, edit the field, the constructor parameter, its assignment, a lookup
 * block in bind, and the argument list of the final constructor call, keeping all of them in
 * matching positions.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root is not one of the looked-up children; bind reaches it by casting the view it was
   * given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the library SliderView, so the element with id banner_view_pager must be that class
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SliderView bannerViewPager;

  @NonNull
  public final ImageView buttonRefresh;

  @NonNull
  public final Button buttonTopup;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final ImageView cekImage;

  @NonNull
  public final LinearLayout cekStatus;

  @NonNull
  public final TextView idLoket;

  @NonNull
  public final TextView idSetor;

  /**
   * Declared as LottieAnimationView, so the element with id img_running_text must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView imgRunningText;

  @NonNull
  public final TextView kewajiban;

  @NonNull
  public final TextView kewajibanTitle;

  @NonNull
  public final LinearLayout laporan;

  @NonNull
  public final ImageView laporanImage;

  @NonNull
  public final LinearLayout mutasi;

  @NonNull
  public final ImageView mutasiImage;

  /**
   * A child ConstraintLayout found by id; it is a different object from the CoordinatorLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ProgressBar progressSaldo;

  @NonNull
  public final TextView runningText;

  /**
   * A RecyclerView, so the layout element must be RecyclerView or a subclass; the element's class
   * has to match this field's type, as with every other field here.
   */
  @NonNull
  public final RecyclerView rvTagihan;

  @NonNull
  public final TextView saldo;

  @NonNull
  public final TextView searchProduk;

  @NonNull
  public final MaterialCardView searchProdukParent;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final MaterialCardView toolsMenu;

  @NonNull
  public final MaterialCardView userInfo;

  /**
   * Takes 28 parameters in the same order as the fields, and bind passes them by position.
   * Neighbours of the same type, such as idLoket and idSetor or laporan and mutasi, could
   * therefore be swapped without a compile error, so keep the order when editing.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SliderView bannerViewPager, @NonNull ImageView buttonRefresh,
      @NonNull Button buttonTopup, @NonNull CardView cardBanner, @NonNull ImageView cekImage,
      @NonNull LinearLayout cekStatus, @NonNull TextView idLoket, @NonNull TextView idSetor,
      @NonNull LottieAnimationView imgRunningText, @NonNull TextView kewajiban,
      @NonNull TextView kewajibanTitle, @NonNull LinearLayout laporan,
      @NonNull ImageView laporanImage, @NonNull LinearLayout mutasi, @NonNull ImageView mutasiImage,
      @NonNull ConstraintLayout parentLayout, @NonNull ProgressBar progressSaldo,
      @NonNull TextView runningText, @NonNull RecyclerView rvTagihan, @NonNull TextView saldo,
      @NonNull TextView searchProduk, @NonNull MaterialCardView searchProdukParent,
      @NonNull LinearLayout setting, @NonNull ImageView settingImage, @NonNull TextView textView6,
      @NonNull MaterialCardView toolsMenu, @NonNull MaterialCardView userInfo) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.buttonRefresh = buttonRefresh;
    this.buttonTopup = buttonTopup;
    this.cardBanner = cardBanner;
    this.cekImage = cekImage;
    this.cekStatus = cekStatus;
    this.idLoket = idLoket;
    this.idSetor = idSetor;
    this.imgRunningText = imgRunningText;
    this.kewajiban = kewajiban;
    this.kewajibanTitle = kewajibanTitle;
    this.laporan = laporan;
    this.laporanImage = laporanImage;
    this.mutasi = mutasi;
    this.mutasiImage = mutasiImage;
    this.parentLayout = parentLayout;
    this.progressSaldo = progressSaldo;
    this.runningText = runningText;
    this.rvTagihan = rvTagihan;
    this.saldo = saldo;
    this.searchProduk = searchProduk;
    this.searchProdukParent = searchProdukParent;
    this.setting = setting;
    this.settingImage = settingImage;
    this.textView6 = textView6;
    this.toolsMenu = toolsMenu;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the CoordinatorLayout root rather than
    // parent, which is the view bind has to cast. parent still provides the layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; when attachToParent is true, parent must be non-null or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookups run in alphabetical order of field name. When several views are missing, the
      // earliest one here is reported: with both saldo and setting absent, the message names
      // saldo.
      id = R.id.banner_view_pager;
      // findChildViewById searches the root's children and their descendants and returns its
      // result as the declared type, so a mismatched class at this id throws ClassCastException
      // here instead of returning null.
      SliderView bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.button_refresh;
      ImageView buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.button_topup;
      Button buttonTopup = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopup == null) {
        break missingId;
      }

      id = R.id.card_banner;
      CardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.cek_image;
      ImageView cekImage = ViewBindings.findChildViewById(rootView, id);
      if (cekImage == null) {
        break missingId;
      }

      id = R.id.cek_status;
      LinearLayout cekStatus = ViewBindings.findChildViewById(rootView, id);
      if (cekStatus == null) {
        break missingId;
      }

      id = R.id.id_loket;
      TextView idLoket = ViewBindings.findChildViewById(rootView, id);
      if (idLoket == null) {
        break missingId;
      }

      id = R.id.id_setor;
      TextView idSetor = ViewBindings.findChildViewById(rootView, id);
      if (idSetor == null) {
        break missingId;
      }

      id = R.id.img_running_text;
      LottieAnimationView imgRunningText = ViewBindings.findChildViewById(rootView, id);
      if (imgRunningText == null) {
        break missingId;
      }

      id = R.id.kewajiban;
      TextView kewajiban = ViewBindings.findChildViewById(rootView, id);
      if (kewajiban == null) {
        break missingId;
      }

      id = R.id.kewajiban_title;
      TextView kewajibanTitle = ViewBindings.findChildViewById(rootView, id);
      if (kewajibanTitle == null) {
        break missingId;
      }

      id = R.id.laporan;
      LinearLayout laporan = ViewBindings.findChildViewById(rootView, id);
      if (laporan == null) {
        break missingId;
      }

      id = R.id.laporan_image;
      ImageView laporanImage = ViewBindings.findChildViewById(rootView, id);
      if (laporanImage == null) {
        break missingId;
      }

      id = R.id.mutasi;
      LinearLayout mutasi = ViewBindings.findChildViewById(rootView, id);
      if (mutasi == null) {
        break missingId;
      }

      id = R.id.mutasi_image;
      ImageView mutasiImage = ViewBindings.findChildViewById(rootView, id);
      if (mutasiImage == null) {
        break missingId;
      }

      // Resolved by id like the other children, so parent_layout must sit inside the root and
      // cannot be the root view itself.
      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progress_saldo;
      ProgressBar progressSaldo = ViewBindings.findChildViewById(rootView, id);
      if (progressSaldo == null) {
        break missingId;
      }

      id = R.id.running_text;
      TextView runningText = ViewBindings.findChildViewById(rootView, id);
      if (runningText == null) {
        break missingId;
      }

      id = R.id.rv_tagihan;
      RecyclerView rvTagihan = ViewBindings.findChildViewById(rootView, id);
      if (rvTagihan == null) {
        break missingId;
      }

      id = R.id.saldo;
      TextView saldo = ViewBindings.findChildViewById(rootView, id);
      if (saldo == null) {
        break missingId;
      }

      id = R.id.search_produk;
      TextView searchProduk = ViewBindings.findChildViewById(rootView, id);
      if (searchProduk == null) {
        break missingId;
      }

      id = R.id.search_produk_parent;
      MaterialCardView searchProdukParent = ViewBindings.findChildViewById(rootView, id);
      if (searchProdukParent == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting_image;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      // Looked up like every other view; its field name matches the id name textView6 exactly.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tools_menu;
      MaterialCardView toolsMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolsMenu == null) {
        break missingId;
      }

      // This is the last check. Getting past it means all 27 child references are non-null.
      id = R.id.user_info;
      MaterialCardView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The root is cast only now, after every child was found, so a root that is not a
      // CoordinatorLayout throws ClassCastException rather than the missing-view error.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, bannerViewPager, buttonRefresh,
          buttonTopup, cardBanner, cekImage, cekStatus, idLoket, idSetor, imgRunningText, kewajiban,
          kewajibanTitle, laporan, laporanImage, mutasi, mutasiImage, parentLayout, progressSaldo,
          runningText, rvTagihan, saldo, searchProduk, searchProdukParent, setting, settingImage,
          textView6, toolsMenu, userInfo);
    }
    // Every lookup block assigns id before searching, so id holds the id of the lookup that
    // failed, and that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
