/*
 * Runs the app's main screen: a toolbar and navigation drawer tied to a navigation controller, a
 * toolbar search box, and the routes to the premium screen and the skin preview. onCreate connects
 * the drawer menu to the controller and then makes this activity its item listener, so
 * onNavigationItemSelected handles each drawer click. Content entries navigate to a destination,
 * and the other entries start share, rate, store, privacy or feedback intents. Search text, resume
 * and back presses all find the fragment currently shown by the same two-step
 * primary-navigation-fragment lookup. For non-pro users, openPreview can show a counted
 * interstitial ad before it starts the preview activity.
 */
package com.jalvotor.skins.skincreator.boysskins;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.jalvotor.skins.skincreator.boysskins.databinding.ActivityMainBinding;
import com.jalvotor.skins.skincreator.boysskins.dialog.ExitDialogFragment;
import com.jalvotor.skins.skincreator.boysskins.ui.fragments.BaseSkinFragment;
import com.jalvotor.skins.skincreator.boysskins.ui.fragments.FavFragment;
import com.jalvotor.skins.skincreator.boysskins.ui.fragments.PopularFragment;
import com.jalvotor.skins.skincreator.boysskins.utils.RateDialogShowingHelper;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Implements the drawer item listener itself, replacing the listener that
 * NavigationUI.setupWithNavController installs in onCreate.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Controller of the nav host fragment, set in onCreate and used by onNavigationItemSelected to
     * switch destinations.
     */
    NavController navController;
    MenuItem subsItem;
    /**
     * Kept in a field so that the load callback inside displayConsentForm can call show on the
     * built form.
     */
    ConsentForm form;
    /**
     * Assigned only in onCreateOptionsMenu, so it is null until the menu exists; clearSearch
     * relies on its catch-all to survive an earlier call.
     */
    SearchView searchView;
    /**
     * Also used by tryCloseDrawer, which closes the drawer after every drawer click.
     */
    DrawerLayout drawer;
    private ActivityMainBinding binding;
    /**
     * Lists the top-level destinations: on these the toolbar shows the drawer icon instead of an
     * up arrow, and onSupportNavigateUp uses the same set.
     */
    private AppBarConfiguration mAppBarConfiguration;
    private ReviewManager reviewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appBarMain.toolbar);
        drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;
        // A null tint list keeps the menu icons in their own colors instead of tinting them all
        // with the theme color.
        navigationView.setItemIconTintList(null);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_popular, R.id.nav_fav, R.id.nav_cat_boys, R.id.nav_cat_girls,
                R.id.nav_cat_hero, R.id.nav_cat_vamp, R.id.nav_all_skins, R.id.nav_cat_camouf,
                R.id.nav_share)
                .setOpenableLayout(drawer)
                .build();
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        // This replaces the listener that setupWithNavController just installed, so drawer
        // navigation happens only through onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
        reviewManager = ReviewManagerFactory.create(this);
        // Requests the in-app review flow each time this activity is created; the review API
        // decides whether a dialog actually appears.
        showRateApp();


        // Both interstitials are loaded only for non-pro users and only when none is cached in
        // App, so recreating the activity does not start a second load.
        if (!App.isPro && App.mCloseInterstitialAd == null)
            App.loadCloseInterstitialAds();
        if (!App.isPro && App.saveInterstitialAd == null)
            App.loadSaveInterstitialAds(this);


    }

    private void displayConsentForm() {

        URL privacyUrl = null;
        // If the privacy URL resource is malformed, the exception is printed and privacyUrl stays
        // null but is still passed to the builder below.
        try {
            privacyUrl = new URL(getResources().getString(R.string.url_privacy));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


        // Any exception from building the form or starting its load is swallowed, and then no form
        // appears.
        try {
            form = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            // Consent form loaded successfully.
                            try {
                                // The form is shown only after its asynchronous load finishes, and
                                // the show call is posted to the UI thread.
                                MainActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        form.show();
                                    }
                                });

                            } catch (Exception ex) {
                            }


                        }

                        @Override
                        public void onConsentFormOpened() {
                            // Consent form was displayed.
                        }

                        @Override
                        public void onConsentFormClosed(
                                ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                            // Consent form was closed.

                            switch (consentStatus) {
                                // Personalized consent stores true and non-personalized consent
                                // stores false through App.saveGdpr; unknown leaves the stored
                                // value as it was.
                                case PERSONALIZED:
                                    App.saveGdpr(true);
                                    break;
                                case NON_PERSONALIZED:
                                    App.saveGdpr(false);
                                    break;
                                case UNKNOWN:
                                    break;
                            }


                        }

                        @Override
                        public void onConsentFormError(String errorDescription) {
                            // Consent form error.
                        }
                    })
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .build();

            // Loading is asynchronous; show is called later from onConsentFormLoaded.
            form.load();
        } catch (Exception ex) {
        }

    }

    public void showRateApp() {
        // The review request is asynchronous; the flow is launched only if the request succeeds,
        // and a failed request is dropped silently.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            }
        });
    }

    public void clearSearch() {

        try {
            // If the box held text, clearing it fires onQueryTextChange, which sends the empty
            // string through filter to the current skin fragment; then the box loses focus and
            // collapses to its icon.
            searchView.setQuery("", true);
            searchView.clearFocus();
            if (!searchView.isIconified()) {
                searchView.setIconified(true);
            }
        } catch (Exception ex) {
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Kept in the searchView field so that clearSearch can reset it later.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search));
        // Both submit and each text change re-filter, so the list follows every keystroke;
        // returning false leaves the search view's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return false;
            }
        });

        searchView.setIconified(true);

        // The subscribe entry is hidden for pro users; its visibility is set only here, when the
        // menu is created.
        subsItem = menu.findItem(R.id.action_subs);
        if (App.isPro) {
            subsItem.setVisible(false);
        }

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_subs) {
            // Opens the premium purchase screen; the item stays in the menu only for non-pro
            // users, as set in onCreateOptionsMenu.
            startActivity(new Intent(this, PremsActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void filter(String s) {
        try {

            // The activity's primary navigation fragment is the nav host, and the primary fragment
            // of the host's child manager is the screen shown now; only BaseSkinFragment screens
            // get the query, and any failure in this lookup is swallowed.
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().getPrimaryNavigationFragment();
            FragmentManager fragmentManager = navHostFragment.getChildFragmentManager();
            Fragment currentFragment = fragmentManager.getPrimaryNavigationFragment();
            if (currentFragment instanceof BaseSkinFragment) {
                BaseSkinFragment baseSkinFragment = (BaseSkinFragment) currentFragment;
                baseSkinFragment.filterSkins(s);

            }
        } catch (Exception e) {

        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // On a top-level destination navigateUp opens the drawer, and elsewhere it pops the back
        // stack; the default handling runs only when it does neither.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    public void openPreview() {

        // Pro users go straight to the preview, and the opening counter is left untouched.
        if (App.isPro) {
            startActivity(new Intent(this, PrewActivity.class));
        } else {

            // Non-pro users see an interstitial only when the counter from App.getCountSkinOpening
            // has reached Constants.OPEN_SKIN_ADS_EVERY_OPENING and an ad is loaded; each path
            // calls App.addCountSkinOpening before the preview starts.
            if (App.getCountSkinOpening() >= Constants.OPEN_SKIN_ADS_EVERY_OPENING) {

                if (App.mInterstitialAd != null) {
                    // When an ad is shown, the preview starts from these callbacks after dismissal
                    // or a failed show, not right away, and a new ad is requested for the next
                    // opening.
                    App.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            App.addCountSkinOpening(false);
                            startActivity(new Intent(MainActivity.this, PrewActivity.class));
                            App.loadInterstitialAds();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            App.addCountSkinOpening(false);
                            startActivity(new Intent(MainActivity.this, PrewActivity.class));
                            App.loadInterstitialAds();
                        }
                    });
                    App.mInterstitialAd.show(this);
                    // Runs right after show is requested, before either callback; whichever
                    // callback fires then calls addCountSkinOpening again with false.
                    App.addCountSkinOpening(true);
                } else {
                    // The threshold was reached but no ad is loaded, so the preview opens at once
                    // with the same false call as below the threshold.
                    App.addCountSkinOpening(false);
                    startActivity(new Intent(this, PrewActivity.class));
                }

            } else {
                App.addCountSkinOpening(false);
                startActivity(new Intent(this, PrewActivity.class));
            }

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same nav-host lookup as filter; if the favourites screen is showing, updateFavs
        // refreshes it each time the activity resumes.
        try {
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().getPrimaryNavigationFragment();
            FragmentManager fragmentManager = navHostFragment.getChildFragmentManager();
            Fragment currentFragment = fragmentManager.getPrimaryNavigationFragment();
            if (currentFragment instanceof FavFragment) {
                FavFragment favFragment = (FavFragment) currentFragment;
                favFragment.updateFavs();

            }
        } catch (Exception e) {

        }
    }

    private void rateUs() {
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            // Tries the store app's market scheme first and opens the web store page only if no
            // activity can handle that scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void share() {

        String appPackageName = getPackageName();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The shared text is the app name, a blank line, and then a market link built from the
        // package name.
        String shareBody = getResources().getString(R.string.app_name) + "\n\n" + "market://details?id=" + appPackageName;
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(share, getResources().getString(R.string.app_name)));
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.

        int id = item.getItemId();
        // Content entries navigate to the destination with the same id as the menu item, and the
        // rest run an action. Each handled branch closes the drawer and returns true; an unknown
        // id still closes the drawer but returns false.
        if (id == R.id.nav_popular) {
            navController.navigate(R.id.nav_popular);
            tryCloseDrawer();
            return true;
        }
        if (id == R.id.nav_fav) {
            navController.navigate(R.id.nav_fav);
            tryCloseDrawer();
            return true;
        }
        if (id == R.id.nav_all_skins) {
            navController.navigate(R.id.nav_all_skins);
            tryCloseDrawer();
            return true;
        }
        if (id == R.id.nav_cat_boys) {
            navController.navigate(R.id.nav_cat_boys);
            tryCloseDrawer();
            return true;
        }
        if (id == R.id.nav_cat_girls) {
            navController.navigate(R.id.nav_cat_girls);
            tryCloseDrawer();
            return true;
        }
        if (id == R.id.nav_cat_hero) {
            navController.navigate(R.id.nav_cat_hero);
            tryCloseDrawer();
            return true;
        }
        if (id == R.id.nav_cat_vamp) {
            navController.navigate(R.id.nav_cat_vamp);
            tryCloseDrawer();
            return true;
        }
        if (id == R.id.nav_cat_camouf) {
            navController.navigate(R.id.nav_cat_camouf);
            tryCloseDrawer();
            return true;
        }
        if (id == R.id.nav_share) {
            // nav_share is listed among the top-level destinations in onCreate, but here it opens
            // the share chooser and does not navigate.
            share();
            tryCloseDrawer();
            return true;
        }
        if (id == R.id.nav_rate) {
            // Rating goes through RateDialogShowingHelper's store opener rather than this class's
            // rateUs.
            new RateDialogShowingHelper(this).openPlayMarket(this);
            tryCloseDrawer();
            return true;
        }
        if (id == R.id.nav_more_apps) {
            moreApps();
            tryCloseDrawer();
            return true;
        }
        if (id == R.id.nav_privacy) {
            privacy();
            tryCloseDrawer();
            return true;
        }
        if (id == R.id.nav_feedback) {
            feedback();
            tryCloseDrawer();
            return true;
        }


        tryCloseDrawer();
        return false;
    }

    private void tryCloseDrawer() {
        try {
            // Gravity.LEFT selects the drawer on the left edge; exceptions, such as having no
            // drawer on that edge, are swallowed.
            drawer.closeDrawer(Gravity.LEFT);
        } catch (Exception e) {

        }
    }

    private void privacy() {
        // If no app can open the privacy URL, the exception is swallowed and nothing happens.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.url_privacy)));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    private void feedback() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.dev_email)});
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            // The message/rfc822 type limits the chooser to email-capable apps; the recipient
            // comes from the dev_email resource and the subject is the app name.
            intent.setType("message/rfc822");
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.app_name)));
        } catch (Exception e) {
        }
    }

    private void moreApps() {

        String devName = getResources().getString(R.string.dev_name);
        try {
            // Searches the store by publisher name with the same market-then-web fallback as
            // rateUs, but it catches any exception; the fallback call itself is not guarded.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + devName)));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/search?q=pub:" + devName)));
        }
    }


    @Override
    public void onBackPressed() {
        try {
            // On the popular screen, back shows the exit dialog instead of leaving, and elsewhere
            // the default back handling runs; if the lookup throws, the back press does nothing.
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().getPrimaryNavigationFragment();
            FragmentManager fragmentManager = navHostFragment.getChildFragmentManager();
            Fragment currentFragment = fragmentManager.getPrimaryNavigationFragment();
            if (currentFragment instanceof PopularFragment) {
                new ExitDialogFragment().show(getSupportFragmentManager(), "dialog");
            } else {
                super.onBackPressed();
            }

        } catch (Exception ignore) {
        }
    }

    /**
     * Has the View parameter that a layout onClick attribute needs; the view is ignored.
     */
    public void closeDrawer(View view) {
        tryCloseDrawer();
    }
}
