/*
 * Main screen activity that hosts a three-page view pager with swiping disabled, switched by a
 * bottom bar with a centre home button and two side items. On creation it binds views, schedules
 * six promo alarms and requests the main menu from the server. Only when the server returns the
 * success code does it build the pages from the response, set the notification badge and possibly
 * show a promo dialog. An idle timer, restarted on each user interaction and on resume and
 * cancelled on stop, calls logout after sixty seconds. Promo state "hide" is written on stop,
 * destroy, exit and after the dialog, so the dialog appears only while the stored state reads
 * "show".
 */
package id.co.alrevia.sipoint.ui.home;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.luseen.spacenavigation.SpaceItem;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.luseen.spacenavigation.SpaceOnClickListener;

import dagger.hilt.android.AndroidEntryPoint;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.adapter.FragmentAdapter;
import id.co.alrevia.sipoint.customeview.CostumeSnackbarWithNoImage;
import id.co.alrevia.sipoint.customeview.DisableScrollViewPager;
import id.co.alrevia.sipoint.library.LibraryPackageManager;
import id.co.alrevia.sipoint.library.MySingleton;
import id.co.alrevia.sipoint.library.SharedPrefManager;
import id.co.alrevia.sipoint.model.MainMenu;
import id.co.alrevia.sipoint.model.User;
import id.co.alrevia.sipoint.model.Version;
import id.co.alrevia.sipoint.receiver.PromoDialogReceiver;
import id.co.alrevia.sipoint.ui.menu.promo.PromoDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("MissingInflatedId")
@AndroidEntryPoint
public class MenuActivity extends Hilt_MenuActivity {

    ShimmerFrameLayout shimmerContainer;
    SpaceNavigationView bottomNav;
    DisableScrollViewPager mainViewPager;
    LibraryPackageManager libraryPackageManager;
    MainMenu mainMenu;
    /**
     * Typed copy of the response's data array; the code reads only element 0, so it assumes at
     * least one element, and an empty list would throw IndexOutOfBoundsException.
     */
    List<MainMenu.Data> dataList;
    FragmentManager fragmentManager;
    SharedPrefManager sharedPrefManager;
    MySingleton mySingleton;
    /**
     * Request identifiers, rebuilt from stored preferences on every hitApiMenu call.
     */
    String UUID, PPID, UDATA;
    Gson gson;
    /**
     * Shared by HomeFragment and MenuFragment; it must hold the response under "data" before the
     * pages are created.
     */
    Bundle bundle;
    /**
     * True only during the two seconds after a first back press; a second press within that window
     * exits.
     */
    Boolean doubleBackToExitPressedOnce = false;
    JsonObject value;
    Handler handler;
    Runnable runnable;
    PromoDialogReceiver promoDialogReceiver;
    Version version;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Must run first: it creates sharedPrefManager, mySingleton and version, which the menu
        // request and the idle runnable dereference.
        initViewAndObject();
        checkUserAlreadyLoginOrNot();
        setupBottomNavigation(savedInstanceState);
        handler = new Handler();
        // Log the user out after one minute without interaction
        runnable = () -> sharedPrefManager.logout();
        startHandler();
    }

    private void startHandler() {
        // 60 * 1000 = 60000 ms, so the runnable fires one minute after the latest restart.
        handler.postDelayed(runnable, 60 * 1000);
    }

    private void stopHandler() {
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Removing before posting leaves a single pending callback, so the minute is counted from
        // this interaction rather than from the first one.
        stopHandler();
        startHandler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the countdown when the screen returns, because onStop cancelled it.
        stopHandler();
        startHandler();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopHandler();
        sharedPrefManager.saveStatePromo("hide");
    }

    private void checkUserAlreadyLoginOrNot() {
        hitApiMenu();
    }

    private void initViewAndObject() {
        bottomNav = findViewById(R.id.main_bottom_nav_view);
        mainViewPager = findViewById(R.id.main_view_pager);
        shimmerContainer = findViewById(R.id.shimmer_menu_container);
        fragmentManager = getSupportFragmentManager();
        sharedPrefManager = SharedPrefManager.getInstance(this);
        mySingleton = MySingleton.getInstance(this);
        libraryPackageManager = LibraryPackageManager.getInstance();
        gson = new Gson();
        bundle = new Bundle();
        handler = new Handler();
        promoDialogReceiver = new PromoDialogReceiver(this);
        user = sharedPrefManager.loadDataUser();
        version = sharedPrefManager.loadVersion();

        shimmerContainer.startShimmer();
        shimmerContainer.setVisibility(View.VISIBLE);
        bottomNav.setCentreButtonSelectable(true);
        mainViewPager.setSwipeEnabled(false);
        SetPromoAlarm();
    }

    private void SetPromoAlarm() {
        promoDialogReceiver.setAlarmManager6();
        promoDialogReceiver.setAlarmManager9();
        promoDialogReceiver.setAlarmManager12();
        promoDialogReceiver.setAlarmManager15();
        promoDialogReceiver.setAlarmManager18();
        promoDialogReceiver.setAlarmManager21();
    }

    private void setupBottomNavigation(Bundle savedInstanceState) {
        bottomNav.initWithSaveInstanceState(savedInstanceState);
        bottomNav.setFont(Typeface.createFromAsset(getAssets(), "font/lato_black.ttf"));
        bottomNav.setSpaceItemTextSize((int) getResources().getDimension(R.dimen.bottomNavText));
        bottomNav.setCentreButtonIcon(R.drawable.home_active);
        bottomNav.addSpaceItem(new SpaceItem(getResources().getString(R.string.notification_title), R.drawable.inbox_inactive));
        bottomNav.addSpaceItem(new SpaceItem(getResources().getString(R.string.menu_title), R.drawable.widgets_inactive));
        bottomNav.setCentreButtonRippleColor(getResources().getColor(android.R.color.holo_green_light));
        bottomNav.setSpaceBackgroundColor(getResources().getColor(R.color.colorWhite));
        // The centre button selects page 0, item 0 selects page 1 and item 1 selects page 2; each
        // click also resets the icons of the other two buttons to their inactive forms.
        bottomNav.setSpaceOnClickListener(new SpaceOnClickListener() {
            @Override
            public void onCentreButtonClick() {
                bottomNav.setCentreButtonIcon(R.drawable.home_active);
                mainViewPager.setCurrentItem(0, true);
                bottomNav.setCentreButtonSelectable(true);
                bottomNav.changeItemIconAtPosition(0, R.drawable.inbox_inactive);
                bottomNav.changeItemIconAtPosition(1, R.drawable.widgets_inactive);
            }

            @Override
            public void onItemClick(int itemIndex, String itemName) {
                switch (itemIndex) {
                    case 0:
                        // Clears the unread badge set by setupBadgeForNotification once the inbox
                        // is opened.
                        bottomNav.hideBadgeAtIndex(0);
                        mainViewPager.setCurrentItem(1, true);
                        bottomNav.setCentreButtonIcon(R.drawable.home_inactive);
                        bottomNav.changeItemIconAtPosition(0, R.drawable.inbox_active);
                        bottomNav.changeItemIconAtPosition(1, R.drawable.widgets_inactive);
                        break;
                    case 1:
                        mainViewPager.setCurrentItem(2, true);
                        bottomNav.setCentreButtonIcon(R.drawable.home_inactive);
                        bottomNav.changeItemIconAtPosition(0, R.drawable.inbox_inactive);
                        bottomNav.changeItemIconAtPosition(1, R.drawable.widget_active);
                        break;
                }
            }

            @Override
            public void onItemReselected(int itemIndex, String itemName) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        // The second press within the window stores "hide" before finishing, so the promo is not
        // shown on the next launch unless the state is set to "show" again.
        if (doubleBackToExitPressedOnce) {
            sharedPrefManager.saveStatePromo("hide");
            finish();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        // The snackbar API takes a click listener, so an empty one is passed here.
        View.OnClickListener listener = view -> {};
        CostumeSnackbarWithNoImage.make(bottomNav, "Tekan lagi untuk keluar", BaseTransientBottomBar.LENGTH_SHORT, listener, 0, "", ContextCompat.getColor(this,R.color.colorPrimary)).show();
        // After 2000 ms the flag resets, so a second press after two seconds only shows the prompt
        // again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sharedPrefManager.saveStatePromo("hide");
    }

    /**
     * Posts the menu request; cert and endpoint are read from freshly loaded version data, while
     * the base URI comes from the version field loaded in initViewAndObject.
     */
    private void hitApiMenu() {
        // For example, a stored device id of abc gives "tele-android-abc-indonesia".
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia";
        PPID = sharedPrefManager.loadUserPass();
        UDATA = "";
        mySingleton.apiRequest(sharedPrefManager.loadVersion().getCert_api(), version.getUri() + sharedPrefManager.loadVersion().getMainMenuEndpoint(), UUID, PPID, UDATA, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mainMenu = gson.fromJson(response.toString(), MainMenu.class);
                // The shimmer is hidden on any parsed response, success or not.
                shimmerContainer.setVisibility(View.GONE);

                // "SWT:0000" is the only code that builds the pages; any other code goes to the
                // else branch.
                if (mainMenu.getResponse().equals("SWT:0000")) {

                    // Stored before the fragments are created below, because they receive this
                    // same bundle.
                    bundle.putString("data", response.toString());
                    sharedPrefManager.updateSaldo(mainMenu.getSaldo());
                    // Round-trips the data through JSON to turn the parsed list into a typed
                    // ArrayList of MainMenu.Data.
                    dataList = gson.fromJson(gson.toJson(mainMenu.getDatas()), new TypeToken<ArrayList<MainMenu.Data>>() {
                    }.getType());
                    setupBadgeForNotification();
                    setFragmentToFragmentAdapter(getSupportFragmentManager(), mainViewPager);

                    // Page 0 is Home, matching the order in which the adapter adds the fragments.
                    bottomNav.setCentreButtonSelected();
                    mainViewPager.setCurrentItem(0, true);
                    // Shows the promo only when element 0 has a non-empty banner URL and the
                    // stored state is exactly "show".
                    if (dataList.get(0).getBannerPromo().length() > 0 && sharedPrefManager.loadStatePromo().equals("show"))
                        showPromoDialog();

                } else {
                    value = gson.fromJson(response.toString(), JsonObject.class);
                    // replace removes every "KILLME:" occurrence, so "KILLME:ABC" is shown as
                    // "ABC".
                    libraryPackageManager.errorShow(mainMenu.getResponse().replace("KILLME:", ""), MenuActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                libraryPackageManager.onError(error, MenuActivity.this);
            }
        });
    }

    /**
     * Passes the banner URL as "url_promo" and then sets the state to "hide", so later responses
     * skip the dialog until the state reads "show" again.
     */
    private void showPromoDialog() {
        PromoDialog dialog = new PromoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url_promo", dataList.get(0).getBannerPromo());
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "promo_dialog");
        sharedPrefManager.saveStatePromo("hide");
    }

    private void setupBadgeForNotification() {
        // The count arrives as a string; "0" shows no badge, "3" shows a full badge of 3 on the
        // inbox item, and non-numeric text would make parseInt throw NumberFormatException.
        if (!dataList.get(0).getNewMessage().equals("0")) {
            int number = Integer.parseInt(dataList.get(0).getNewMessage());
            bottomNav.shouldShowFullBadgeText(true);
            bottomNav.showBadgeAtIndex(0, number, getResources().getColor(R.color.colorRedNotification));
        }
    }

    private void setFragmentToFragmentAdapter(FragmentManager fragmentManager, ViewPager viewPager) {
        // With this behaviour only the visible page reaches the resumed state; the other pages
        // stop at started.
        FragmentAdapter adapter = new FragmentAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        NotificationFragment notificationFragment = NotificationFragment.newInstance();
        HomeFragment homeFragment = HomeFragment.newInstance(bundle);
        MenuFragment menuFragment = MenuFragment.newInstance(bundle);
        // Adding in this order maps page 0 to Home, page 1 to Notification and page 2 to MainMenu,
        // the indices used by the bottom bar listener.
        adapter.addFragmentAndFragmentName(homeFragment, "Home");
        adapter.addFragmentAndFragmentName(notificationFragment, "Notification");
        adapter.addFragmentAndFragmentName(menuFragment, "MainMenu");
        viewPager.setAdapter(adapter);
    }

}
