/*
 * Builds the account menu screen: two lists of menu entries read from string-array resources, a
 * header with the outlet id, name and an initials avatar, and click handlers that open other
 * screens or dialogs. Setup runs in onActivityCreated in a fixed order: helpers are created, both
 * lists are refilled, the header is filled from the JSON in the "data" argument, both adapters are
 * built, and click listeners are attached last. Menu clicks are routed by comparing each entry's
 * title text, so the titles in the resource arrays must match the switch labels in listener()
 * exactly.
 */
package id.co.alrevia.sipoint.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.MaterialDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.adapter.MenuClickListener;
import id.co.alrevia.sipoint.adapter.MenuOtherAdapter;
import id.co.alrevia.sipoint.adapter.MenuToolsAdapter;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.MainMenu;
import id.co.alrevia.sipoint.model.MenuProduct;
import id.co.alrevia.sipoint.ui.auth.TermsActivity;
import id.co.alrevia.sipoint.ui.menu.tools.AppInfoDialogFragment;
import id.co.alrevia.sipoint.ui.menu.tools.CetakUlangActivity;
import id.co.alrevia.sipoint.ui.menu.tools.HelpActivity;
import id.co.alrevia.sipoint.ui.menu.tools.LaporanActivity;
import id.co.alrevia.sipoint.ui.menu.tools.MutasiActivity;
import id.co.alrevia.sipoint.ui.menu.tools.PasswordDialog;
import id.co.alrevia.sipoint.ui.menu.tools.ProfileActivity;
import id.co.alrevia.sipoint.ui.menu.tools.SettingActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends Fragment {
    private LibraryPackageManager libraryPackageManager;
    private SharedPrefManager sharedPrefManager;
    /**
     * Shared by the click handlers; each branch assigns a new Intent before starting an activity,
     * so no value carries from one click to the next.
     */
    private Intent intent;
    private MainMenu mainMenu;
    private JsonObject value;
    private Gson gson;

    /**
     * Both lists are handed to their adapters by reference and are cleared and refilled on each
     * onActivityCreated, so a re-created view does not show each entry twice.
     */
    private ArrayList<MenuProduct> listTools = new ArrayList<>();
    private ArrayList<MenuProduct> listOther = new ArrayList<>();
    /**
     * Only element 0 is ever read: it supplies the header text, the avatar initials and the Mutasi
     * extra.
     */
    private List<MainMenu.Data> dataList;
    private RecyclerView rv_tools;
    private RecyclerView rvOther;
    private MenuToolsAdapter menuToolsAdapter;
    private MenuOtherAdapter menuOtherAdapter;
    private TextView tvLogout;
    private TextView tvSipointId;
    private TextView tvNamaLoket;
    private TextView tvMyProfile;
    private ImageView ivProfile;


    public MenuFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param bundle arguments for the fragment.
     * @return A new instance of fragment MenuFragment.
     */
    public static MenuFragment newInstance(Bundle bundle) {
        // The bundle is read in showSipointProfileId: it should hold a "data" key with the JSON
        // string of a main-menu response, and an empty bundle makes the screen show a connection
        // error instead.
        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.menu_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only view lookups happen here; filling the views and attaching listeners wait for
        // onActivityCreated, which runs after this method.
        rv_tools = view.findViewById(R.id.rv_tools);
        tvMyProfile = view.findViewById(R.id.myAccount);
        tvSipointId = view.findViewById(R.id.id_loket);
        rvOther = view.findViewById(R.id.rv_other);
        tvLogout = view.findViewById(R.id.logout_title);
        tvNamaLoket = view.findViewById(R.id.nama_loket);
        ivProfile = view.findViewById(R.id.image_loket);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run first, because showSipointProfileId uses gson and libraryPackageManager.
        initObject();
        // Clearing before adding keeps the lists from doubling when onActivityCreated runs again
        // for a new view.
        listTools.clear();
        listOther.clear();
        listOther.addAll(getListOther());
        listTools.addAll(getListTools());
        showSipointProfileId();
        showRecyclerTools();
        showRecyclerOther();
        // Must come after showRecyclerTools and showRecyclerOther, since it calls
        // setOnItemClickListener on both adapters, which are null until those methods create them.
        listener();
    }

    private void initObject() {
        sharedPrefManager = SharedPrefManager.getInstance(getActivity());
        libraryPackageManager = LibraryPackageManager.getInstance();
        gson = new Gson();
    }

    /**
     * Attaches four handlers: one per adapter, which switch on the clicked entry's title, plus the
     * profile text and the logout text. Each path that starts an activity is followed by the zoom
     * transition.
     */
    private void listener() {
        menuToolsAdapter.setOnItemClickListener(new MenuClickListener() {
            @Override
            public void onClick(MenuProduct menuProduct) {
                // A title that matches no case starts nothing, but the transition override below
                // still runs.
                switch (menuProduct.getTitle()) {
                    case "Cek Status Transaksi":
                        intent = new Intent(getActivity(), CetakUlangActivity.class);
                        startActivity(intent);
                        break;
                    case "Mutasi Saldo":
                        intent = new Intent(getActivity(), MutasiActivity.class);
                        // dataList is filled only when the "data" argument parsed with response
                        // "SWT:0000"; otherwise the outlet name is left out.
                        if (dataList != null)
                            intent.putExtra("nama_loket", dataList.get(0).getNamaLoket());
                        startActivity(intent);
                        break;
                    case "Laporan":
                        intent = new Intent(getActivity(), LaporanActivity.class);
                        startActivity(intent);
                        break;
                }
                // overridePendingTransition applies to the activity just started; getActivity() is
                // null once the fragment is detached, so the check avoids a NullPointerException.
                if (getActivity() != null)
                    getActivity().overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
            }
        });

        menuOtherAdapter.setOnItemClickListener(new MenuClickListener() {
            @Override
            public void onClick(MenuProduct menuProduct) {
                switch (menuProduct.getTitle()) {
                    case "Setting Printer":
                        intent = new Intent(getActivity(), SettingActivity.class);
                        startActivity(intent);
                        break;
                    case "Tentang Aplikasi Kami":
                        AppInfoDialogFragment fragment = new AppInfoDialogFragment();
                        // Without a FragmentManager the dialog is simply not shown and the click
                        // does nothing.
                        if (getFragmentManager() != null) {
                            fragment.show(getFragmentManager(), "app_info_fragment");
                        }
                        break;
                    case "Bantuan":
                        intent = new Intent(getActivity(), HelpActivity.class);
                        startActivity(intent);
                        break;
                    case "Nilai Aplikasi Kami":
                        // requireActivity throws IllegalStateException when the fragment is not
                        // attached, unlike the null-checked getActivity calls elsewhere.
                        final String appPackageName = requireActivity().getPackageName();
                        // Fall back to the web store page when no market app is installed
                        try {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                            startActivity(intent);
                        } catch (ActivityNotFoundException anfe) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                            startActivity(intent);
                        }
                        break;
                    case "Ganti Password":
                        PasswordDialog dialog = new PasswordDialog();
                        if (getFragmentManager() != null)
                            dialog.show(getFragmentManager(), "change_password");
                        break;
                    case "Syarat & Kebijakan":
                        intent = new Intent(getActivity(), TermsActivity.class);
                        startActivity(intent);
                        break;
                }
                if (getActivity() != null)
                    getActivity().overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
            }
        });
        tvMyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ProfileActivity.class));
                if (getActivity() != null)
                    getActivity().overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate);
            }
        });
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setCancelable(false) keeps the dialog open until one of its two buttons is
                // pressed.
                new MaterialDialog.Builder(requireActivity())
                        .setTitle(getResources().getString(R.string.logout))
                        .setMessage(getResources().getString(R.string.logout_message))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.logout), R.drawable.ic_logout, new AbstractDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                // The dialog is dismissed before the session is cleared; what
                                // happens to the screen after logout is up to SharedPrefManager.
                                sharedPrefManager.logout();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.cancel), R.drawable.ic_cancel, new AbstractDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        }).build().show();
            }
        });
    }

    /**
     * A new adapter is created on each call, so listener() must run afterwards to attach its click
     * handler to the current instance.
     */
    private void showRecyclerOther() {
        rvOther.setHasFixedSize(false);
        rvOther.setLayoutManager(new LinearLayoutManager(getActivity()));
        menuOtherAdapter = new MenuOtherAdapter(listOther);
        rvOther.setAdapter(menuOtherAdapter);
    }

    private void showRecyclerTools() {
        rv_tools.setHasFixedSize(false);
        rv_tools.setLayoutManager(new LinearLayoutManager(getActivity()));
        menuToolsAdapter = new MenuToolsAdapter(listTools);
        rv_tools.setAdapter(menuToolsAdapter);
    }

    /**
     * Three outcomes: null arguments do nothing, an empty bundle shows a connection error, and
     * otherwise the "data" JSON either fills the header when its response is "SWT:0000" or has its
     * response text shown as an error.
     */
    private void showSipointProfileId() {
        if (getArguments() != null) {
            if (!getArguments().isEmpty()) {
                mainMenu = gson.fromJson(getArguments().getString("data"), MainMenu.class);
                if (mainMenu.getResponse().equals("SWT:0000")) {
                    // Serialising getDatas() back to JSON and parsing it with a TypeToken yields a
                    // typed ArrayList of MainMenu.Data, whatever type getDatas() returns.
                    dataList = gson.fromJson(gson.toJson(mainMenu.getDatas()),
                            new TypeToken<ArrayList<MainMenu.Data>>() {
                            }.getType());
                    // The id is shown in parentheses, e.g. id 123 becomes "(123)".
                    tvSipointId.setText("(" + dataList.get(0).getIdLoket() + ")");
                    tvNamaLoket.setText(dataList.get(0).getNamaLoket());
                    setImageProfile(dataList.get(0).getNamaLoket());
                } else {
                    // The whole argument is parsed again as a JsonObject. toString on the
                    // "response" element keeps the JSON quotes, so they are stripped and then the
                    // "KILLME:" prefix is removed, e.g. "\"KILLME:Session expired\"" becomes
                    // "Session expired".
                    value = gson.fromJson(getArguments().getString("data"), JsonObject.class);
                    libraryPackageManager.errorShow(value.get("response").toString()
                            .replace("\"", "").replace("KILLME:", ""), getActivity());
                }
            } else
                libraryPackageManager.errorShow("Cek koneksi internet anda lalu refresh!", getActivity());
        }
    }

    /**
     * Collects at most two initials, because appending stops once the builder holds two
     * characters. It takes the first character when it is not a space, then each character that
     * follows a space. For example, "Toko Maju Jaya" gives "TM", " ab cd" gives "ac", and an empty
     * name gives an empty avatar.
     */
    private void setImageProfile(String itemName) {
        char[] chars = itemName.toCharArray();
        StringBuilder initials = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            if (initials.length() <= 1) {
                if (chars[i] != ' ') {
                    if (i == 0) {
                        initials.append(chars[i]);
                    } else if (chars[i - 1] == ' ') {
                        initials.append(chars[i]);
                    }
                }
            }
        }
        // The initials are drawn as white bold text on a round grey badge, and toUpperCase makes
        // "ac" appear as "AC".
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .useFont(Typeface.DEFAULT)
                .fontSize(30)/* size in px */
                .bold()
                .toUpperCase()
                .width(60)  /* size in px */
                .height(60) /* size in px */
                .endConfig()
                .buildRound(String.valueOf(initials), Color.GRAY);
        ivProfile.setImageDrawable(drawable);
    }

    private ArrayList<MenuProduct> getListTools() {
        // The three arrays are read by the same index, so tools_icon and tools_status need at
        // least as many entries as tools_title, or the loop throws ArrayIndexOutOfBoundsException.
        String[] dataTitle = getResources().getStringArray(R.array.tools_title);
        String[] dataIcon = getResources().getStringArray(R.array.tools_icon);
        String[] dataStatus = getResources().getStringArray(R.array.tools_status);

        ArrayList<MenuProduct> listItem = new ArrayList<>();
        for (int i = 0; i < dataTitle.length; i++) {
            MenuProduct item = new MenuProduct();
            item.setTitle(dataTitle[i]);
            // Icon names are relative, and prefixing R.string.server_url turns each one into a
            // full address on the server.
            item.setIcon(getString(R.string.server_url) + dataIcon[i]);
            item.setStatus(dataStatus[i]);
            listItem.add(item);
        }
        return listItem;
    }

    /**
     * Built the same way as getListTools but from the other_* arrays; these titles must match the
     * cases in the second switch in listener().
     */
    private ArrayList<MenuProduct> getListOther() {
        String[] dataTitle = getResources().getStringArray(R.array.other_title);
        String[] dataIcon = getResources().getStringArray(R.array.other_icon);
        String[] dataStatus = getResources().getStringArray(R.array.other_status);
        ArrayList<MenuProduct> listItem = new ArrayList<>();
        for (int i = 0; i < dataTitle.length; i++) {
            MenuProduct item = new MenuProduct();
            item.setTitle(dataTitle[i]);
            item.setIcon(getString(R.string.server_url) + dataIcon[i]);
            item.setStatus(dataStatus[i]);
            listItem.add(item);
        }
        return listItem;
    }
}
