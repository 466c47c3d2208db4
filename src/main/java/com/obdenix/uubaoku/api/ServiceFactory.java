/*
 * Builds and caches Retrofit service proxies for the app's backends. Each proxy pairs one of
 * several preconfigured OkHttp clients with a Gson converter and the shared RxJava call adapter.
 * Most getters use signingClient, whose first interceptor rewrites every FormBody request: it
 * appends a timestamp, the app version, the login token and an MD5 signature over those values and
 * the caller's fields. signedClient signs a position-ordered form instead, and longTimeoutClient
 * sends requests unsigned. Each getter builds its proxy on first call and returns the cached one
 * afterwards, and clearApis discards them all so the next calls rebuild. Both Gson setups share
 * BooleanAdapter, which reads numeric flags as booleans.
 */
package com.obdenix.uubaoku.api;

import android.content.pm.ApplicationInfo;
import android.icu.text.Collator;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.network.ErrorHandlingInterceptor;
import com.obdenix.uubaoku.network.ResponseBodyInterceptor;
import com.obdenix.uubaoku.typeadapter.DoubleTypeAdapter;
import com.obdenix.uubaoku.typeadapter.FloatTypeAdapter;
import com.obdenix.uubaoku.typeadapter.IntegerTypeAdapter;
import com.obdenix.uubaoku.typeadapter.LongTypeAdapter;
import com.obdenix.uubaoku.typeadapter.StringTypeAdapter;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.util.CommonUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds only static state. The OkHttp clients, converters and call-adapter factory are created
 * once when the class initializes, while the service fields start null and are filled lazily by
 * their getters.
 */
public class ServiceFactory {

    /**
     * Cached proxies, one per service interface; each stays null until its getter first runs and
     * becomes null again after clearApis. Field and getter names differ from the interface they
     * hold (getUserApi returns OrderApi, for example), so check the create() argument to see which
     * interface a field caches.
     */
    private static UuApiService mainApi = null;
    private static OrderApi userApi = null;
    private static UuApi shopApi = null;
    private static MoneyTreeService orderApi = null;
    private static ApiService cartApi = null;
    private static ShopService goodsApi = null;
    private static AccountApi payApi = null;
    private static SpreadShareApi messageApi = null;
    private static ChatApi addressApi = null;
    private static ChatApi2 peiFuApi = null;
    private static CateringApi configApi = null;
    private static BallGameApi homeApi = null;
    private static PersonalApi commonApi = null;
    private static GroupBuyApi recordApi = null;
    private static FreeProbationApi couponApi = null;
    private static HelpCenterService walletApi = null;
    private static SearchApi sessionApi = null;
    private static RealNameApi signedApi = null;
    private static RealNameV1Api articleApi = null;
    private static LiveStreamService noticeApi = null;
    private static CloudSearchApi loginApi = null;

    /**
     * A client with only ResponseBodyInterceptor and 15-second connect and read timeouts; it
     * neither signs bodies nor logs.
     */
    private static OkHttpClient plainClient = new OkHttpClient.Builder()
            .addInterceptor(new ResponseBodyInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * Application interceptors run in the order added, so the signing lambda runs first and
     * ResponseBodyInterceptor, LoginCheckInterceptor and ErrorHandlingInterceptor all see the
     * rewritten request. Requests whose body is not a FormBody, such as GETs, pass through
     * unchanged. Read timeout is 20 seconds and connect timeout is 15.
     */
    private static OkHttpClient signingClient = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request original = chain.request();
                String sign;
                // Rebuild the form body with timestamp, version, token and signature
                if (original.body() instanceof FormBody) {
                    // The rebuilt body copies the caller's kept fields in their original order and
                    // appends the extra fields after them, while array collects the KEY=value
                    // strings that feed the signature.
                    FormBody.Builder newFormBody = new FormBody.Builder();
                    FormBody oidFormBody = (FormBody) original.body();
                    StringBuilder stringBuffer = new StringBuilder();
                    List<String> array = new ArrayList<>();
                    // The clock is read once per request, so the signed TIMESTAMP and the
                    // TimesTamp body field carry the same value.
                    long time = System.currentTimeMillis();
                    // Only the first field is compared. A caller that puts its own TimesTamp at
                    // index 0 keeps that value, and the copy loop below signs it as TIMESTAMP=...,
                    // so no second timestamp is added.
                    if (!oidFormBody.name(0).equals("TimesTamp")) {
                        array.add("TIMESTAMP" + "=" + time);
                    }
                    // The token enters the signature, and further down the body, only when
                    // non-empty, so anonymous requests are signed without a TOKEN entry.
                    if (!TextUtils.isEmpty(App.getInstance().getToken())) {
                        array.add("TOKEN" + "=" + App.getInstance().getToken());
                    }
                    // The version name is read for every request and signed under the key
                    // VISITION.
                    array.add("VISITION" + "=" + CommonUtils.getVersionName(App.getContext()));
                    for (int i = 0; i < oidFormBody.size(); i++) {
                        // Fields with an empty value are dropped from both the signature and the
                        // outgoing body.
                        if (oidFormBody.value(i).length() != 0) {
                            // Names are upper-cased only for signing. The body keeps the original
                            // encoded name and value, so the signature covers decoded values while
                            // the wire form keeps the caller's percent-encoding.
                            array.add(oidFormBody.name(i).toUpperCase() + "=" + oidFormBody.value(i));
                            newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
                        }
                    }
                    // Sorting makes the signature independent of the order in which callers add
                    // fields. On API 24 and later an English Collator decides the order; older
                    // devices fall back to String.compareTo, which orders by code point and can
                    // place some keys differently, for example ones that differ in case or
                    // punctuation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Collections.sort(array, Collator.getInstance(Locale.ENGLISH));
                    } else {
                        Collections.sort(array);
                    }
                    // Entries are joined with no separator. Example: fields a=1 and b=2, token t,
                    // version 1.0 and time 1000 give the sorted entries A=1, B=2, TIMESTAMP=1000,
                    // TOKEN=t, VISITION=1.0, which become A=1B=2TIMESTAMP=1000TOKEN=tVISITION=1.0.
                    for (int i = 0; i < array.size(); i++) {
                        stringBuffer.append(array.get(i));
                    }
                    // A fixed suffix string is appended only to the hashed text. It is never added
                    // to the body.
                    stringBuffer.append("API_SECRET_PLACEHOLDER");
                    // StringUtils.md5 hashes the whole concatenation, and the result is sent as
                    // the sign field.
                    sign = StringUtils.md5(stringBuffer.toString());
                    // Body names (TimesTamp, Visition, token) differ in case from the signed keys
                    // (TIMESTAMP, VISITION, TOKEN) because the signed keys are upper-cased.
                    // Renaming one side means renaming the matching entry on the other.
                    if (!oidFormBody.name(0).equals("TimesTamp"))
                        newFormBody.add("TimesTamp", time + "");
                    newFormBody.add("Visition", CommonUtils.getVersionName(App.getContext()));
                    if (!TextUtils.isEmpty(App.getInstance().getToken()))
                        newFormBody.add("token", App.getInstance().getToken());
                    // sign is added last, after every field it covers.
                    newFormBody.add("sign", sign);
                    FormBody newBody = newFormBody.build();
                    // The rebuilt request keeps the original URL and headers, posts the new body
                    // and adds an Authorization header built from the same App token.
                    Request newrequest = original.newBuilder()
                            .addHeader("Authorization", "Bearer " + App.getInstance().getToken())
                            .post(newBody)
                            .build();
                    original = newrequest;
                }

                // Either the rebuilt request or the untouched original continues down the chain.
                return chain.proceed(original);
            })
            .addInterceptor(new ResponseBodyInterceptor())
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new LoginCheckInterceptor())
            .addInterceptor(new ErrorHandlingInterceptor())
            .build();


    /**
     * Converter used with apiUrl, chatApiUrl and yuntuApiUrl. Dates are read as
     * yyyy-MM-dd'T'HH:mm:ss with no zone. Each adapter is registered for both the boxed and the
     * primitive type, so a field parses the same way whether it is declared as Integer or int.
     */
    private static Converter.Factory gsonConverter = GsonConverterFactory.create(
            new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .registerTypeAdapter(Boolean.class, new BooleanAdapter())
                    .registerTypeAdapter(boolean.class, new BooleanAdapter())
                    .registerTypeAdapter(String.class, new StringTypeAdapter())
                    .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                    .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                    .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                    .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                    .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                    .registerTypeAdapter(float.class, new FloatTypeAdapter())
                    .registerTypeAdapter(Long.class, new LongTypeAdapter())
                    .registerTypeAdapter(long.class, new LongTypeAdapter())
                    .create()
    );

    /**
     * Identical to gsonConverter except that no Long or long adapter is registered, so long fields
     * use Gson's default handling. Most getters on the secondary base URLs (dcApiUrl,
     * choujiangApiUrl, fanliApiUrl and others) use this converter.
     */
    private static Converter.Factory plainGsonConverter = GsonConverterFactory.create(
            new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .registerTypeAdapter(Boolean.class, new BooleanAdapter())
                    .registerTypeAdapter(boolean.class, new BooleanAdapter())
                    .registerTypeAdapter(String.class, new StringTypeAdapter())
                    .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                    .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                    .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                    .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                    .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                    .registerTypeAdapter(float.class, new FloatTypeAdapter())
                    .create()
    );

    /**
     * One RxJava call-adapter factory is shared by every Retrofit instance built here, letting
     * service methods return RxJava types.
     */
    private static CallAdapter.Factory rxCallAdapterFactory = RxJavaCallAdapterFactory.create();
    /**
     * HttpLoggingInterceptor is added before the signer, so the logged request is the caller's
     * unsigned form, logged at BODY level in every build. Unlike signingClient, this client adds
     * no Authorization header and has no ResponseBodyInterceptor or ErrorHandlingInterceptor.
     */
    private static OkHttpClient loggingSigningClient = new OkHttpClient.Builder()
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    String sign;
                    // Same signing as signingClient, but the token may come from the PeiFu login
                    if (original.body() instanceof FormBody) {
                        FormBody.Builder newFormBody = new FormBody.Builder();
                        FormBody oidFormBody = (FormBody) original.body();
                        StringBuilder stringBuffer = new StringBuilder();
                        List<String> array = new ArrayList<>();
                        long time = System.currentTimeMillis();
                        if (!oidFormBody.name(0).equals("TimesTamp")) {
                            array.add("TIMESTAMP" + "=" + time);
                        }

                        // The flag AppConfig.initPeifuOrYiuxiuToken chooses the token. A value of
                        // 0 uses App's main token when non-empty. Any other value uses the PeiFu
                        // token whenever it is non-null, even an empty one.
                        if (AppConfig.initPeifuOrYiuxiuToken == 0) {
                            if (!TextUtils.isEmpty(App.getInstance().getToken())) {
                                array.add("TOKEN" + "=" + App.getInstance().getToken());
                            }
                        } else {
                            if (App.getInstance().getPeiFuToken() != null)
                                array.add("TOKEN" + "=" + App.getInstance().getPeiFuToken());
                        }
                        array.add("VISITION" + "=" + CommonUtils.getVersionName(App.getContext()));
                        for (int i = 0; i < oidFormBody.size(); i++) {
                            if (oidFormBody.value(i).length() != 0) {
                                array.add(oidFormBody.name(i).toUpperCase() + "=" + oidFormBody.value(i));
                                newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
                            }
                        }
                        // Sorting, concatenation, suffix and hashing are the same as in
                        // signingClient, so the two produce the same sign for the same fields and
                        // token.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Collections.sort(array, Collator.getInstance(Locale.ENGLISH));
                        } else {
                            Collections.sort(array);
                        }
                        for (int i = 0; i < array.size(); i++) {
                            stringBuffer.append(array.get(i));
                        }
                        stringBuffer.append("API_SECRET_PLACEHOLDER");
                        sign = StringUtils.md5(stringBuffer.toString());
                        if (!oidFormBody.name(0).equals("TimesTamp"))
                            newFormBody.add("TimesTamp", time + "");
                        newFormBody.add("Visition", CommonUtils.getVersionName(App.getContext()));

                        // This branch must mirror the one above: the token placed in the body has
                        // to be the same one that went into the signature.
                        if (AppConfig.initPeifuOrYiuxiuToken == 0) {
                            if (!TextUtils.isEmpty(App.getInstance().getToken())) {
                                newFormBody.add("token", App.getInstance().getToken());
                            }
                        } else {
                            if (App.getInstance().getPeiFuToken() != null)
                                newFormBody.add("token", App.getInstance().getPeiFuToken());
                        }
                        newFormBody.add("sign", sign);
                        FormBody newBody = newFormBody.build();
                        // Only the body is replaced here; no Authorization header is added.
                        Request newrequest = original.newBuilder()
                                .post(newBody)
                                .build();
                        original = newrequest;
                    }

                    return chain.proceed(original);
                }
            })
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new LoginCheckInterceptor())
            .build();
    /**
     * getSignedApi builds on this client. Its log level comes from signedLogLevel, so bodies are
     * logged only in debuggable builds. As in loggingSigningClient, the logger sits before the
     * signer and shows the unsigned form.
     */
    private static OkHttpClient signedClient = new OkHttpClient.Builder()
            .addInterceptor(new HttpLoggingInterceptor().setLevel(signedLogLevel()))
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    String sign;
                    // Signs a fixed six-field form with the timestamp inserted at position 5, unsorted
                    if (original.body() instanceof FormBody) {
                        FormBody.Builder newFormBody = new FormBody.Builder();
                        FormBody oidFormBody = (FormBody) original.body();
                        StringBuilder stringBuffer = new StringBuilder();
                        List<String> array = new ArrayList<>();
                        long time = System.currentTimeMillis();


                        // The loop runs size()+1 times because the timestamp takes one extra slot.
                        // For a six-field form, i = 0..4 copies fields 0..4, i = 5 inserts
                        // TIMESTAMP and i = 6 copies field 5, so positions 0 to 5 of the form are
                        // read by index. The signed string follows the caller's field order, and
                        // empty values are neither dropped nor sorted.
                        for (int i = 0; i < oidFormBody.size() + 1; i++) {


                            if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4) {
                                // array.add(i, ...) acts as an append here, because array already
                                // holds exactly i entries when index i is reached.
                                array.add(i, oidFormBody.name(i).toUpperCase() + "=" + oidFormBody.value(i));
                                newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
                            } else if (i == 5) {
                                // The timestamp sits between the fifth and sixth fields in the
                                // signed text, but in the body it is appended after all of them.
                                array.add(5, "TIMESTAMP" + "=" + time);
                            } else if (i == 6) {
                                array.add(6, oidFormBody.name(5).toUpperCase() + "=" + oidFormBody.value(5));
                                newFormBody.addEncoded(oidFormBody.encodedName(5), oidFormBody.encodedValue(5));
                            }


                        }
                        // Here the token is checked only for null. An empty token is still signed
                        // as TOKEN= and sent as an empty token field, and TOKEN is always the last
                        // signed entry.
                        if (App.getInstance().getToken() != null) {
                            array.add("TOKEN" + "=" + App.getInstance().getToken());
                        }
                        // Example: fields a to f with values 1 to 6, time 1000 and token t give
                        // A=1B=2C=3D=4E=5TIMESTAMP=1000F=6TOKEN=t, to which the fixed suffix is
                        // appended before hashing.
                        for (int i = 0; i < array.size(); i++) {
                            stringBuffer.append(array.get(i));
                        }
                        stringBuffer.append("API_SECRET_PLACEHOLDER");
                        sign = StringUtils.md5(stringBuffer.toString());
                        // The body ends with the copied fields followed by TimesTamp, token and
                        // sign. Unlike the other signers, no Visition field is signed or sent.
                        newFormBody.add("TimesTamp", time + "");
                        if (App.getInstance().getToken() != null) {
                            newFormBody.add("token", App.getInstance().getToken());
                        }
                        newFormBody.add("sign", sign);

                        FormBody newBody = newFormBody.build();
                        Request newrequest = original.newBuilder()
                                .post(newBody)
                                .build();
                        original = newrequest;
                    }

                    return chain.proceed(original);
                }
            })
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(new LoginCheckInterceptor())
            .build();
    /**
     * This client has no signing interceptor and no LoginCheckInterceptor, so requests leave
     * exactly as built. It uses 30-second connect and 60-second read timeouts and full body
     * logging in every build; getLoginApi uses it.
     */
    private static OkHttpClient longTimeoutClient = new OkHttpClient.Builder()
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * Lazy initialization: the first call builds a Retrofit instance, keeps only the proxy from
     * create() and returns the cached proxy on later calls. AppUrls.apiUrl is read only at that
     * first build, so later changes reach this proxy only after clearApis. Retrofit rejects a base
     * URL that does not end in '/', so build() throws at this point if the URL is malformed.
     */
    public static UuApiService getMainApi() {
        if (mainApi == null) {
            mainApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.apiUrl)
                    .addConverterFactory(gsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(UuApiService.class);
        }
        return mainApi;
    }

    /**
     * Same pattern as getMainApi on apiUrl with signingClient and gsonConverter; only the
     * interface differs.
     */
    public static OrderApi getUserApi() {
        if (userApi == null) {
            userApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.apiUrl)
                    .addConverterFactory(gsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(OrderApi.class);
        }
        return userApi;
    }

    public static UuApi getShopApi() {
        if (shopApi == null) {
            shopApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.apiUrl)
                    .addConverterFactory(gsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(UuApi.class);
        }
        return shopApi;
    }

    public static MoneyTreeService getOrderApi() {
        if (orderApi == null) {
            orderApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.apiUrl)
                    .addConverterFactory(gsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(MoneyTreeService.class);
        }
        return orderApi;
    }

    public static ApiService getCartApi() {
        if (cartApi == null) {
            cartApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.apiUrl)
                    .addConverterFactory(gsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(ApiService.class);
        }
        return cartApi;
    }

    public static ShopService getGoodsApi() {
        if (goodsApi == null) {
            goodsApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.apiUrl)
                    .addConverterFactory(gsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(ShopService.class);
        }
        return goodsApi;
    }

    public static AccountApi getPayApi() {
        if (payApi == null) {
            payApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.apiUrl)
                    .addConverterFactory(gsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(AccountApi.class);
        }
        return payApi;
    }

    public static SpreadShareApi getMessageApi() {
        if (messageApi == null) {
            messageApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.apiUrl)
                    .addConverterFactory(gsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(SpreadShareApi.class);
        }
        return messageApi;
    }

    public static ChatApi getAddressApi() {
        if (addressApi == null) {
            addressApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.apiUrl)
                    .addConverterFactory(gsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(ChatApi.class);
        }
        return addressApi;
    }

    /**
     * Points at chatApiUrl but still uses signingClient, so it signs App's main token, never the
     * PeiFu token that loggingSigningClient can use.
     */
    public static ChatApi2 getPeiFuApi() {
        if (peiFuApi == null) {
            peiFuApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.chatApiUrl)
                    .addConverterFactory(gsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(ChatApi2.class);
        }
        return peiFuApi;
    }

    /**
     * From here on, most secondary-host getters pair signingClient with plainGsonConverter, so
     * long fields in their responses use Gson's default parsing.
     */
    public static CateringApi getConfigApi() {
        if (configApi == null) {
            configApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.dcApiUrl)
                    .addConverterFactory(plainGsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(CateringApi.class);
        }
        return configApi;
    }

    public static BallGameApi getHomeApi() {
        if (homeApi == null) {
            homeApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.choujiangApiUrl)
                    .addConverterFactory(plainGsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(BallGameApi.class);
        }
        return homeApi;
    }

    public static PersonalApi getCommonApi() {
        if (commonApi == null) {
            commonApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.fanliApiUrl)
                    .addConverterFactory(plainGsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(PersonalApi.class);
        }
        return commonApi;
    }

    public static GroupBuyApi getRecordApi() {
        if (recordApi == null) {
            recordApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.gApiUrl)
                    .addConverterFactory(plainGsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(GroupBuyApi.class);
        }
        return recordApi;
    }

    public static FreeProbationApi getCouponApi() {
        if (couponApi == null) {
            couponApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.freetryApiUrl)
                    .addConverterFactory(plainGsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(FreeProbationApi.class);
        }
        return couponApi;
    }

    public static HelpCenterService getWalletApi() {
        if (walletApi == null) {
            walletApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.helpApiUrl)
                    .addConverterFactory(plainGsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(HelpCenterService.class);
        }
        return walletApi;
    }

    public static SearchApi getSessionApi() {
        if (sessionApi == null) {
            sessionApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.searchApiUrl)
                    .addConverterFactory(plainGsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(SearchApi.class);
        }
        return sessionApi;
    }

    /**
     * This is the one getter on signedClient, so its form calls get the positional signature
     * rather than the sorted one.
     */
    public static RealNameApi getSignedApi() {
        if (signedApi == null) {
            signedApi = new Retrofit.Builder()
                    .client(signedClient)
                    .baseUrl(AppUrls.apiUrl)
                    .addConverterFactory(gsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(RealNameApi.class);
        }
        return signedApi;
    }

    /**
     * Shares apiUrl with getSignedApi but uses signingClient and the sorted signature.
     */
    public static RealNameV1Api getArticleApi() {
        if (articleApi == null) {
            articleApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.apiUrl)
                    .addConverterFactory(gsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(RealNameV1Api.class);
        }
        return articleApi;
    }

    public static LiveStreamService getNoticeApi() {
        if (noticeApi == null) {
            noticeApi = new Retrofit.Builder()
                    .client(signingClient)
                    .baseUrl(AppUrls.liveApiUrl)
                    .addConverterFactory(plainGsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(LiveStreamService.class);
        }
        return noticeApi;
    }

    /**
     * Uses longTimeoutClient, so requests to yuntuApiUrl are unsigned, carry no token and may wait
     * up to 60 seconds for a response.
     */
    public static CloudSearchApi getLoginApi() {
        if (loginApi == null) {
            loginApi = new Retrofit.Builder()
                    .client(longTimeoutClient)
                    .baseUrl(AppUrls.yuntuApiUrl)
                    .addConverterFactory(gsonConverter)
                    .addCallAdapterFactory(rxCallAdapterFactory)
                    .build()
                    .create(CloudSearchApi.class);
        }
        return loginApi;
    }


    /**
     * This runs once, when the class initializes signedClient, so App.getContext() is read on
     * first use of ServiceFactory and the chosen level then stays fixed for the process. Example:
     * a build with FLAG_DEBUGGABLE set gives BODY, and any other build gives NONE.
     */
    private static HttpLoggingInterceptor.Level signedLogLevel() {
        return (App.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    /**
     * Nulls all 21 cached proxies so each getter rebuilds on its next call and picks up the
     * current AppUrls values. The clients, converters and call-adapter factory are kept, so
     * interceptors and timeouts do not change. Code still holding an earlier proxy keeps using it.
     */
    public static void clearApis() {
        mainApi = null;
        userApi = null;
        shopApi = null;
        orderApi = null;
        cartApi = null;
        goodsApi = null;
        payApi = null;
        messageApi = null;
        addressApi = null;
        peiFuApi = null;
        loginApi = null;
        configApi = null;
        homeApi = null;
        commonApi = null;
        recordApi = null;
        couponApi = null;
        walletApi = null;
        sessionApi = null;
        signedApi = null;
        articleApi = null;
        noticeApi = null;
    }

    /**
     * Registered for both Boolean and boolean in both Gson configurations. It implements the raw
     * JsonDeserializer type, so deserialize returns Object and delegates to readBoolean.
     */
    static class BooleanAdapter implements JsonDeserializer, JsonSerializer<Boolean> {
        @Override
        public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            return readBoolean(jsonElement, type, jsonDeserializationContext);
        }

        @Override
        public JsonElement serialize(Boolean aBoolean, Type type, JsonSerializationContext jsonSerializationContext) {
            // Writes real JSON true or false, never 1 or 0, so a value read from a numeric flag is
            // sent back in boolean form.
            return new JsonPrimitive(aBoolean);
        }

        // Accepts 1/0 as well as true/false
        public Boolean readBoolean(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            boolean success = false;
            try {
                // getAsInt succeeds for numbers and numeric strings: 1 or "1" gives true, while 0,
                // 2 or -1 give false. For JSON true or false, or a string such as "true", getAsInt
                // throws NumberFormatException and the catch falls back to getAsBoolean, where any
                // string other than "true" (ignoring case) gives false.
                success = jsonElement.getAsInt() == 1;
            } catch (Exception e) {
                return jsonElement.getAsBoolean();
            }
            return success;
        }
    }
}
