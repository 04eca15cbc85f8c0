/*
 * Application subclass that holds app-wide static state and sets up in-app billing, interstitial
 * ads and preference storage at startup. onCreate stores the application context, restores the pro
 * flag from shared preferences, builds one shared BillingClient whose purchase listener feeds
 * handlePurchase, and on connecting fetches formatted subscription and one-time prices into static
 * fields. Screens call trySubscribe or tryPurchase to start a purchase; a completed purchase is
 * acknowledged, marks the user pro, saves that, and closes the activity recorded in subsActivity.
 * restoreSubs and restorePurchases reconnect and query owned purchases to regain the pro flag, and
 * the static preference and ad helpers all reach resources through the context set in onCreate.
 */
package com.jalvotor.skins.skincreator.boysskins;

import static com.jalvotor.skins.skincreator.boysskins.Constants.PURCHASE_FOREVER_ID;
import static com.jalvotor.skins.skincreator.boysskins.Constants.SUBSCRIBE_ID;
import static com.jalvotor.skins.skincreator.boysskins.Constants.SUBSCRIBE_WEEK_ID;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.jalvotor.skins.skincreator.boysskins.models.Skin;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class App extends Application {


    public static boolean showAdOnBackPressed = false;
    /**
     * Set true once the subscription detail query answers or the billing service disconnects,
     * whichever comes first, so it does not mean prices were loaded.
     */
    public static boolean billingInitialised = false;
    /**
     * Chooses what trySubscribe buys: 0 runs the one-time purchase, 1 the weekly subscription, and
     * any other value the SUBSCRIBE_ID subscription.
     */
    public static int selectedSubsType;
    /**
     * Formatted price strings filled asynchronously after billing connects; they stay null until
     * then, or if their query fails.
     */
    public static String purchasePrice;
    public static String subscribePrice;
    public static String subscribeWeekPrice;

    /**
     * Application context assigned in onCreate; before that, helpers that read preferences through
     * it hit an exception they catch and return their defaults.
     */
    static Context context;
    /**
     * In-memory pro flag, seeded from preferences in onCreate and set true by purchase handling or
     * restore; nothing here sets it back to false.
     */
    public static boolean isPro;


    public static Skin SELECTED_SKIN = null;
    /**
     * One client shared by every billing method here, including the restore methods that reconnect
     * it.
     */
    public static BillingClient billingClient;
    /**
     * Activity that started the last subscribe flow; purchase handling and restores finish it,
     * first starting MainActivity when it is a PremsActivity.
     */
    public static Activity subsActivity;

    /**
     * Name of the single preferences file that holds every stored flag and counter in this class.
     */
    private static final String PREFS = "SKINS_PREFS";

    public static boolean AD_IS_SHOWING = false;


    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // Must be assigned before isProMode runs, because that call reads preferences through it;
        // if it were still unset, the call would return false.
        context = this;
        isPro = isProMode();


        // Pending purchases are enabled, and each purchase in an update with an OK code is handed
        // to handlePurchase in turn.
        billingClient = BillingClient
                .newBuilder(this)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult,
                                                   List<Purchase> list) {
                        // A cancelled or failed flow, or a null list, only logs; no purchase state
                        // changes.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                            for (Purchase purchase : list) {
                                Log.d("TAG", "Response is OK");
                                handlePurchase(purchase);
                            }
                        } else {
                            Log.d("TAG", "Response NOT OK");
                        }

                    }
                }).build();

        // Connects once at startup; on success it issues two independent async queries, one for
        // subscription prices and one for the one-time price, whose callbacks may arrive in either
        // order.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    List<String> skuList = Arrays.asList(
                            SUBSCRIBE_ID,
                            SUBSCRIBE_WEEK_ID
                    );


                    List<QueryProductDetailsParams.Product> products = new ArrayList<>();
                    for (String id : skuList) {
                        products.add(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(id)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build());
                    }

                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(products)
                                    .build();

                    billingClient.queryProductDetailsAsync(
                            queryProductDetailsParams,
                            new ProductDetailsResponseListener() {
                                @Override
                                public void onProductDetailsResponse(BillingResult billingResult,
                                                                     List<ProductDetails> productDetailsList) {
                                    try {
                                        // Set before parsing, so the flag is true even when the
                                        // list is empty or parsing throws.
                                        billingInitialised = true;
                                        if (productDetailsList.size() > 0) {
                                            for (int i = 0; i < productDetailsList.size(); i++) {
                                                try {
                                                    if (productDetailsList.get(i).getProductId().equals(SUBSCRIBE_ID)) {
                                                        try {
                                                            // Each offer overwrites the price, so the first
                                                            // pricing phase of the last offer in the list is the
                                                            // one kept.
                                                            for (ProductDetails.SubscriptionOfferDetails offer : productDetailsList.get(i).getSubscriptionOfferDetails()) {
                                                                subscribePrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                                            }
                                                        } catch (Exception ignored) {
                                                        }
                                                    }

                                                    if (productDetailsList.get(i).getProductId().equals(SUBSCRIBE_WEEK_ID)) {
                                                        try {
                                                            for (ProductDetails.SubscriptionOfferDetails offer : productDetailsList.get(i).getSubscriptionOfferDetails()) {
                                                                subscribeWeekPrice = offer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                                            }
                                                        } catch (Exception ignored) {
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                    );


                    // The one-time product gets its own query because each query here carries a
                    // single product type, INAPP instead of SUBS.
                    List<QueryProductDetailsParams.Product> products2 = new ArrayList<>();
                    products2.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(PURCHASE_FOREVER_ID)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());

                    QueryProductDetailsParams queryProductDetailsParams2 =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(products2)
                                    .build();


                    billingClient.queryProductDetailsAsync(
                            queryProductDetailsParams2,
                            new ProductDetailsResponseListener() {
                                @Override
                                public void onProductDetailsResponse(BillingResult billingResult,
                                                                     List<ProductDetails> productDetailsList) {
                                    try {
                                        // Takes the first detail entry; an empty or null list or a
                                        // missing offer throws into the empty catch and leaves
                                        // purchasePrice unchanged.
                                        purchasePrice = productDetailsList.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice();
                                    } catch (Exception ignored) {
                                    }

                                }
                            }
                    );


                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect also sets the flag, and the prices keep whatever values they had.
                billingInitialised = true;
            }
        });


        // initAds loads the first menu interstitial only after the ads SDK reports initialisation.
        initAds();
        new AppOpenManager(this,  this.getResources().getString(R.string.admob_open_id));
    }


    /**
     * Stores the preview-closing interstitial in mCloseInterstitialAd or clears it on failure; it
     * installs no dismissal callback, so it does not reload itself.
     */
    public static void loadCloseInterstitialAds() {
        try {
            InterstitialAd.load(context, context.getResources().getString(R.string.admob_inter_close_skin_preview), getAdRequest(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mCloseInterstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mCloseInterstitialAd = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Queries details for the one-time product and launches its billing flow from the first
     * result; the outcome arrives through the purchase listener set in onCreate.
     */
    public static void tryPurchase(Activity activity) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PURCHASE_FOREVER_ID)
                .setProductType(BillingClient.ProductType.INAPP)
                .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(products)
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {

                        launchPurchaseFlow(activity, productDetailsList.get(0));
                    }
                });
    }


    /**
     * Records the activity so a later purchase can close it, then picks the product from
     * selectedSubsType; for example 1 selects SUBSCRIBE_WEEK_ID and 2 keeps SUBSCRIBE_ID.
     */
    public static void trySubscribe(Activity activity) {
        subsActivity = activity;

        if (selectedSubsType == 0) {
            tryPurchase(activity);
            return;
        }

        List<String> skuList = new ArrayList<>();
        String idSubs = SUBSCRIBE_ID;
        if (selectedSubsType == 1) {
            idSubs = SUBSCRIBE_WEEK_ID;
        }
        skuList.add(idSubs);

        // Subscriptions go through the SkuDetails query rather than the ProductDetails one used
        // for the one-time product; either way the result reaches the same purchase listener.
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);


        // Nothing is launched when the billing service on the device does not support
        // subscriptions, or when the query returns an error or no details.
        if (billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult,
                                                         List<SkuDetails> skuDetailsList) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                                if (skuDetailsList.size() > 0) {
                                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetailsList.get(0)).build();

                                    billingClient.launchBillingFlow(activity, flowParams);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Reconnects the shared client and looks for an owned premium subscription; if one is found it
     * sets and saves the pro flag and closes subsActivity, otherwise it falls through to
     * restorePurchases for one-time products. A failed connection or a non-OK query does nothing.
     */
    public static void restoreSubs(Activity activity) {
        try {
            BillingClient finalBillingClient = billingClient;
            finalBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        finalBillingClient.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder()
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build(),
                                (billingResult1, purchasesList) -> {
                                    if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        if (hasPremiumPurchase(purchasesList)) {

                                            isPro = true;
                                            saveProMode(isPro);
                                            try {
                                                if (subsActivity != null) {
                                                    if (subsActivity instanceof PremsActivity) {
                                                        // MainActivity is started from the passed activity,
                                                        // not from subsActivity, before the recorded one is
                                                        // finished.
                                                        activity.startActivity(new Intent(activity, MainActivity.class));
                                                    }
                                                    subsActivity.finish();
                                                }
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            // no active subscription, fall back to one-time purchases
                                            restorePurchases(activity);
                                        }
                                    }
                                }
                        );
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Same restore path for one-time INAPP purchases; when none is premium nothing changes, and
     * the flag is not cleared.
     */
    public static void restorePurchases(Activity activity) {
        try {
            BillingClient finalBillingClient = billingClient;
            finalBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        finalBillingClient.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder()
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build(),
                                (billingResult1, purchasesList) -> {
                                    if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        if (hasPremiumPurchase(purchasesList)) {

                                            isPro = true;
                                            saveProMode(isPro);
                                            try {
                                                if (subsActivity != null) {
                                                    if (subsActivity instanceof PremsActivity) {
                                                        activity.startActivity(new Intent(activity, MainActivity.class));
                                                    }
                                                    subsActivity.finish();
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                }
                        );
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Case-insensitive match against the three product IDs from Constants.
     */
    private static boolean isPremiumProduct(String product) {
        return product.equalsIgnoreCase(SUBSCRIBE_ID) ||
                product.equalsIgnoreCase(SUBSCRIBE_WEEK_ID) ||
                product.equalsIgnoreCase(PURCHASE_FOREVER_ID);
    }

    /**
     * Returns true at the first PURCHASED entry holding any premium product; a null list gives
     * false, and pending or other states are skipped, so a pending purchase does not grant pro.
     */
    private static boolean hasPremiumPurchase(List<Purchase> purchases) {
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            for (String product : purchase.getProducts()) {
                if (isPremiumProduct(product)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Wraps one ProductDetails into flow params and starts the billing UI; any exception from
     * building or launching is swallowed.
     */
    static void launchPurchaseFlow(Activity activity, ProductDetails productDetails) {
        try {
            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build());
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();
            billingClient.launchBillingFlow(activity, billingFlowParams);
        } catch (Exception ignored) {
        }
    }

    /**
     * Acknowledges only purchases that are PURCHASED and not yet acknowledged; pending or already
     * acknowledged ones are left alone, so a repeated update for the same purchase does nothing.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            // All effects wait for a successful acknowledgement; if it fails, pro stays unchanged
            // and the activity stays open.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    boolean isPremium = false;
                    for (String product : purchase.getProducts()) {
                        if (isPremiumProduct(product)) {

                            Log.d("TAG", "Purchase is successful" + product);
                            isPremium = true;
                            isPro = true;
                        }
                    }

                    // Saves whether this purchase held a premium product, which writes false for
                    // any other product, while isPro keeps its in-memory value.
                    saveProMode(isPremium);
                    try {
                        if (subsActivity != null) {
                            if (subsActivity instanceof PremsActivity) {
                                subsActivity.startActivity(new Intent(subsActivity, MainActivity.class));
                            }
                            subsActivity.finish();
                        }
                    } catch (Exception ignored) {
                    }


                }
            });

        }
    }


    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; returns
     * null if opening or reading throws.
     */
    public static String loadJSONFromAsset(AssetManager assetManager, String fileName) {
        String json = null;
        try {
            InputStream is = assetManager.open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Interstitial for the skin save button; null until loaded or after a failed load.
     */
    public static InterstitialAd saveInterstitialAd;

    /**
     * After this ad is shown and dismissed, its callback loads the next one, so a fresh ad is kept
     * ready after each display.
     */
    public static void loadSaveInterstitialAds(Context context) {
        try {
            InterstitialAd.load(context, context.getResources().getString(R.string.admob_inter_skin_save_btn), getAdRequest(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    saveInterstitialAd = interstitialAd;
                    saveInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            loadSaveInterstitialAds(context);
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    saveInterstitialAd = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Initialises the mobile ads SDK and loads the menu interstitial in its completion callback,
     * so the first ad request follows initialisation.
     */
    private void initAds() {
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadInterstitialAds();
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the request every loader here uses. The stored consent value decides personalisation:
     * saveGdpr(false) stores 0, so the npa extra is added with value 1 to ask for non-personalised
     * ads; a stored 1 or the unset default -1 adds no npa extra.
     */
    public static AdRequest getAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "MA");
        if (App.getGDPR() == 0)
            extras.putString("npa", "1");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return builder.build();
    }

    /**
     * Menu interstitial, replaced after each dismissal; mCloseInterstitialAd holds the one loaded
     * for closing a skin preview.
     */
    public static InterstitialAd mInterstitialAd;
    static InterstitialAd mCloseInterstitialAd;

    /**
     * Same load-and-reload cycle as loadSaveInterstitialAds, but for the menu ad and through the
     * static application context.
     */
    public static void loadInterstitialAds() {
        try {
            InterstitialAd.load(context, context.getResources().getString(R.string.admob_inter_menu_open_preview), getAdRequest(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            loadInterstitialAds();
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mInterstitialAd = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true until saveOnbPrefs has stored false; if the context is not yet set, the caught
     * exception makes it return false.
     */
    public static boolean getOnbPrefs() {
        boolean res = false;
        try {
            res = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("onb", true);
        } catch (Exception ignored) {
        }
        return res;
    }

    /**
     * commit writes synchronously, so the next getOnbPrefs call already sees false.
     */
    public static void saveOnbPrefs() {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
            editor.putBoolean("onb", false);
            editor.commit();
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the saved pro flag, which is false when it was never saved or when the context is
     * unset.
     */
    public static boolean isProMode() {
        boolean bool = false;
        try {
            bool = context.getSharedPreferences(App.PREFS, Context.MODE_PRIVATE).getBoolean("isProMode", false);
        } catch (Exception ignored) {
        }
        return bool;
    }

    public static String skinPackName;


    /**
     * Saves the flag with a synchronous commit; it does not update the isPro field, which callers
     * set themselves.
     */
    public static void saveProMode(boolean isPro) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(App.PREFS, Context.MODE_PRIVATE).edit();
            editor.putBoolean("isProMode", isPro);
            editor.commit();
        } catch (Exception ignored) {
        }
    }

    /**
     * Counter of skin openings, 0 when never stored.
     */
    public static int getCountSkinOpening() {
        int count = 0;
        try {
            SharedPreferences prefs = context.getSharedPreferences(App.PREFS, Context.MODE_PRIVATE);
            count = prefs.getInt("countSkinOpen", 0);
        } catch (Exception ignored) {
        }
        return count;
    }

    /**
     * Passing true resets the counter to 0; false reads and increments it, so a stored 2 becomes
     * 3.
     */
    public static void addCountSkinOpening(boolean isZero) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(App.PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            int count = prefs.getInt("countSkinOpen", 0);
            editor.putInt("countSkinOpen", !isZero ? count + 1 : 0);
            editor.commit();
        } catch (Exception ignored) {
        }
    }


    /**
     * Counter of preview closings, kept under its own key apart from the opening counter.
     */
    public static int getCountPreviewClosing() {
        int count = 0;
        try {
            SharedPreferences prefs = context.getSharedPreferences(App.PREFS, Context.MODE_PRIVATE);
            count = prefs.getInt("previewClosing", 0);
        } catch (Exception ignored) {
        }
        return count;
    }

    /**
     * Same reset-or-increment rule as addCountSkinOpening, applied to the preview closing count.
     */
    public static void addCountPreviewClosing(boolean isZero) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(App.PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            int count = prefs.getInt("previewClosing", 0);
            editor.putInt("previewClosing", !isZero ? count + 1 : 0);
            editor.commit();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the stored consent answer as 1 or 0, or -1 when none has been saved, which
     * getAdRequest handles the same as 1.
     */
    public static int getGDPR() {
        int res = -1;
        try {
            res = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("adGdpr", -1);
        } catch (Exception ignored) {
        }
        return res;
    }

    /**
     * Maps true to 1 and false to 0 so that getGDPR can tell a saved answer from the unset -1.
     */
    public static void saveGdpr(boolean result) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
            editor.putInt("adGdpr", result ? 1 : 0);
            editor.commit();
        } catch (Exception ignored) {
        }
    }

    public static final String MC_PKG = "com.mojang.minecraftpe";

}
