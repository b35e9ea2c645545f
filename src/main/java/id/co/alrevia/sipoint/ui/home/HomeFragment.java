/*
 * Builds the home screen from one JSON string: the main-menu reply, first passed as the "data"
 * argument and then replaced by each successful refresh. showMainMenu is the only renderer.
 * refresh stores the new reply in both the field and the arguments before rendering, so a view
 * recreated later shows the newest data. Each server call uses the stored version record and
 * credentials from the injected preferences manager. Buttons open their screens through one helper
 * that adds the zoom transition.
 */
package id.co.alrevia.sipoint.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.adapter.MainMenuSelectedListener;
import id.co.alrevia.sipoint.adapter.MenuAdapter;
import id.co.alrevia.sipoint.databinding.FragmentHomeBinding;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPreferencesManager;
import id.co.alrevia.sipoint.model.MainMenu;
import id.co.alrevia.sipoint.model.Version;
import id.co.alrevia.sipoint.ui.menu.tools.CetakUlangActivity;
import id.co.alrevia.sipoint.ui.menu.tools.LaporanActivity;
import id.co.alrevia.sipoint.ui.menu.tools.MutasiTransaksiActivity;
import id.co.alrevia.sipoint.ui.menu.tools.SettingActivity;
import id.co.alrevia.sipoint.ui.menu.topup.TopUpSaldoActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Home page of the main menu: balance, agent and deposit ids, obligation, running text, banners and
 * the products by category, read from the "data" argument (the main-menu reply). Refresh asks the
 * main menu again; a product opens its screen, the search field the product list, the buttons the tools.
 */
@AndroidEntryPoint
public class HomeFragment extends Hilt_HomeFragment {

    /**
     * Filled during onAttach in the base class, so it is ready before any view callback uses it.
     */
    @Inject
    SharedPreferencesManager sharedPrefManager;

    private FragmentHomeBinding binding;
    private final Gson gson = new Gson();
    /**
     * The latest main-menu reply JSON. It is null when no argument was given and no refresh has
     * succeeded; the product list then gets a null "produk" extra.
     */
    private String data;

    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no "data" argument nothing is rendered, and the views keep their layout defaults
        // until a refresh succeeds.
        data = getArguments() != null ? getArguments().getString("data") : null;
        if (data != null)
            showMainMenu(data);
        binding.buttonRefresh.setOnClickListener(v -> refresh());
        binding.searchProduk.setOnClickListener(v -> openAllProduct());
        binding.buttonTopup.setOnClickListener(v -> open(new Intent(getActivity(), TopUpSaldoActivity.class)));
        binding.kewajibanTitle.setOnClickListener(v -> openKewajiban());
        binding.kewajiban.setOnClickListener(v -> openKewajiban());
        binding.cekStatus.setOnClickListener(v -> open(new Intent(getActivity(), CetakUlangActivity.class)));
        binding.laporan.setOnClickListener(v -> open(new Intent(getActivity(), LaporanActivity.class)));
        binding.mutasi.setOnClickListener(v -> open(new Intent(getActivity(), MutasiTransaksiActivity.class)));
        binding.setting.setOnClickListener(v -> open(new Intent(getActivity(), SettingActivity.class)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed. This is why the request
        // callbacks check binding for null.
        binding = null;
    }

    private void showMainMenu(String json) {
        MainMenu mainMenu = gson.fromJson(json, MainMenu.class);
        // Replies with any other code are dropped here without a message; refresh reports them
        // itself.
        if (!"SWT:0000".equals(mainMenu.getResponse()))
            return;
        // Round-trips datas through JSON to read it as a list of MainMenu.Data. The first entry
        // supplies every field shown below, so the reply must carry at least one entry.
        List<MainMenu.Data> dataList = gson.fromJson(gson.toJson(mainMenu.getDatas()),
                new TypeToken<ArrayList<MainMenu.Data>>() {
                }.getType());
        MainMenu.Data d = dataList.get(0);
        // A missing balance shows as Rp 0.
        binding.saldo.setText("Rp " + rupiah(mainMenu.getSaldo() == null ? 0 : mainMenu.getSaldo()));
        binding.idLoket.setText(getString(R.string.home_id_loket_title) + ": " + d.getIdLoket());
        binding.idSetor.setText(getString(R.string.home_id_setor_title) + ": " + d.getIdSetor());
        // kewajiban arrives as a string. Null or empty shows 0; otherwise it is parsed as a long,
        // and non-numeric text throws NumberFormatException.
        binding.kewajiban.setText("Rp " + rupiah(d.getKewajiban() == null || d.getKewajiban().isEmpty() ? 0 : Long.parseLong(d.getKewajiban())));
        binding.runningText.setText(d.getRunningText());
        // Selecting the TextView is what lets its marquee scrolling run.
        binding.runningText.setSelected(true);

        // Null banner, category or menu lists are replaced by empty lists so the adapters never
        // receive null.
        List<String> banners = d.getBanner() == null ? new ArrayList<>() : d.getBanner();
        binding.bannerViewPager.setSliderAdapter(new BannerAdapter(banners));
        // Slides advance every 4 seconds once auto-cycling starts.
        binding.bannerViewPager.setScrollTimeInSec(4);
        binding.bannerViewPager.startAutoCycle();

        MenuAdapter menuAdapter = new MenuAdapter(requireActivity(),
                d.getCategory() == null ? new ArrayList<>() : d.getCategory(),
                d.getMenu() == null ? new ArrayList<>() : d.getMenu());
        // Passes the tapped entry of the adapter's menu list to AllProduct.openMenu along with the
        // host activity.
        menuAdapter.mainMenuSelectedListener(new MainMenuSelectedListener() {
            @Override
            public void mainMenuSelectedListener(@NonNull ArrayList<MainMenu.Menu> menu, int position) {
                AllProduct.openMenu(requireActivity(), menu.get(position));
            }
        });
        binding.rvTagihan.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        binding.rvTagihan.setNestedScrollingEnabled(false);
        binding.rvTagihan.setAdapter(menuAdapter);
    }

    private void refresh() {
        final LibraryPackageManager libraryPackageManager = LibraryPackageManager.getInstance();
        Version version = sharedPrefManager.loadVersion();
        String uuid = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        binding.progressSaldo.setVisibility(View.VISIBLE);
        // The request is built from the certificate, the version uri plus the main-menu endpoint,
        // the device tag, the stored credentials and an empty extra.
        MySingleton.getInstance(requireActivity()).apiRequest(version.getCert_api(),
                version.getUri() + version.getMainMenuEndpoint(), uuid, sharedPrefManager.loadUserPass(), "",
                response -> {
                    // The reply can arrive after the view is gone; binding is null then and the
                    // result is discarded.
                    if (binding == null)
                        return;
                    binding.progressSaldo.setVisibility(View.GONE);
                    MainMenu mainMenu = gson.fromJson(response.toString(), MainMenu.class);
                    if ("SWT:0000".equals(mainMenu.getResponse())) {
                        // On success the balance is saved to preferences first. The reply is then
                        // kept in the field and the arguments, so a recreated view and the product
                        // list see the latest data.
                        sharedPrefManager.updateSaldo(mainMenu.getSaldo());
                        data = response.toString();
                        if (getArguments() != null)
                            getArguments().putString("data", data);
                        showMainMenu(data);
                    } else {
                        // Other codes are shown as an error with the "KILLME:" marker removed.
                        libraryPackageManager.errorShow(mainMenu.getResponse().replace("KILLME:", ""), getActivity());
                    }
                }, (VolleyError error) -> {
                    if (binding == null)
                        return;
                    binding.progressSaldo.setVisibility(View.GONE);
                    libraryPackageManager.onError(error, getActivity());
                });
    }

    // The product list (with search) gets the whole main-menu reply and routes the tapped product.
    private void openAllProduct() {
        Intent intent = new Intent(getActivity(), AllProduct.class);
        intent.putExtra("produk", data);
        open(intent);
    }

    private void openKewajiban() {
        Intent intent = new Intent(getActivity(), TopUpSaldoActivity.class);
        // Opens the same top-up screen as the top-up button, but with status_loket set to 1.
        intent.putExtra("status_loket", 1);
        open(intent);
    }

    private void open(Intent intent) {
        startActivity(intent);
        // The transition is applied only while the fragment still has an activity.
        if (getActivity() != null)
            getActivity().overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
    }

    private static String rupiah(long value) {
        // The "in"/"ID" locale groups thousands with dots, e.g. 1500000 becomes "1.500.000".
        return NumberFormat.getNumberInstance(new Locale("in", "ID")).format(value);
    }

    private static class BannerAdapter extends SliderViewAdapter<BannerAdapter.BannerHolder> {
        private final List<String> banners;

        BannerAdapter(List<String> banners) {
            this.banners = banners;
        }

        @Override
        public int getCount() {
            // One slide per banner URL, so an empty list shows no slides.
            return banners.size();
        }

        @Override
        public BannerHolder onCreateViewHolder(ViewGroup parent) {
            ImageView image = new ImageView(parent.getContext());
            // The image fills the slider and is cropped to cover it.
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerHolder(image);
        }

        @Override
        public void onBindViewHolder(BannerHolder holder, int position) {
            // Loads the URL at this position with Picasso into the ImageView from
            // onCreateViewHolder, showing a loading drawable until it arrives.
            Picasso.get().load(banners.get(position)).placeholder(R.drawable.ic_loading).into((ImageView) holder.itemView);
        }

        static class BannerHolder extends SliderViewAdapter.ViewHolder {
            BannerHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
