/*
 * Sends the app's Volley HTTP requests through one shared request queue. version issues a plain
 * GET. apiRequest first installs the given X.509 certificate text as the only trust anchor for the
 * default HttpsURLConnection settings. It then POSTs a JSON body of hashed and Base64-encoded
 * credentials, a timestamp, a key from native code and an MD5 signature over those values. The
 * static initializer loads the native library before any call to getAPIKey. getInstance keeps the
 * context from its first call.
 */
package id.co.alrevia.sipoint.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class MySingleton {

    /**
     * Zero retries: each request is sent once, and a timeout goes straight to the error listener.
     */
    private static final int SET_MAX_RETRY = 0;
    /**
     * 150000 ms, which is 150 seconds, used by version; the next constant has the same value and
     * is used by apiRequest.
     */
    private static final int SET_TIMEOUT_CONNECTION_120 = 150000;
    private static final int SET_TIMEOUT_CONNECTION = 150000;
    @SuppressLint("StaticFieldLeak")
    private static MySingleton mInstance;
    @SuppressLint("StaticFieldLeak")
    private static Context mCtx;
    private RequestQueue mRequestQueue;

    private MySingleton(Context context){
        mCtx = context;
        mRequestQueue = getRequestQueue();
    }

    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static synchronized MySingleton getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MySingleton(context);
        }
        return mInstance;
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mCtx.getApplicationContext());
        }
        return mRequestQueue;
    }

    private <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * Returns the MD5 digest of data's bytes, in the platform default charset, as 32 lowercase hex
     * characters, or an empty string if MD5 is unavailable. Masking with 0xFF turns byte -1 into
     * 255, which gives ff rather than ffffffff. Padding turns byte 0x0A's hex a into 0a, so each
     * byte adds exactly two characters.
     */
    private static String MD5(String data) {
        String MD5 = "MD5";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(MD5);
            messageDigest.update(data.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : digest) {
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
                while (h.length() < 2) h.insert(0, "0");
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Implemented in the native api-keys library loaded by the static block; its result goes into
     * both the body and the signature.
     */
    private native String getAPIKey();

    public void version(
            String BASE_URL,
            Response.Listener<JSONObject> response,
            Response.ErrorListener error
    ){
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                BASE_URL,
                null,
                response,
                error
        );
        // With zero retries, the backoff multiplier never applies.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(SET_TIMEOUT_CONNECTION_120, SET_MAX_RETRY, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addToRequestQueue(jsonObjectRequest);
    }

    public void apiRequest(
            String host_certificate,
            String BASE_URL,
            String imei,
            String phone,
            String password,
            Response.Listener<JSONObject> response,
            Response.ErrorListener error
    ){
        // SSL Pinning
        sslPinning(host_certificate);
        // sslPinning catches its own exceptions, so a certificate that fails to parse does not
        // stop this request from being queued.
        try {
            String X_API_KEY = getAPIKey();
            // Formatted as yyyy-MM-dd HH:mm:ss in the default time zone; Locale.ROOT keeps the
            // digits ASCII whatever the device locale. The same value feeds both dtime and the
            // signature.
            String dtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Calendar.getInstance().getTime());
            JSONObject json = new JSONObject();
            // uuid is the uppercase 32-character MD5 hex of the imei argument.
            json.put("uuid", MD5(imei).toUpperCase());
            // URL_SAFE uses - and _ in place of + and /, and NO_WRAP leaves out line breaks.
            json.put("ppid", Base64.encodeToString(phone.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP));
            json.put("udata", Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP));
            json.put("dtime", dtime);
            json.put("ket", "v4.0.0");
            json.put("X-API-KEY", X_API_KEY);
            // The signature hashes, in this exact order, the fixed prefix, the uuid, the version
            // text, dtime, the raw phone and password, the API key and the fixed suffix. The
            // version text must match ket above, and changing any part or the order changes the
            // digest.
            json.put("signature", MD5("tele-android-" + MD5(imei).toUpperCase() + "v4.0.0" + dtime + phone + password + X_API_KEY + "-indonesia"));
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    BASE_URL,
                    json,
                    response,
                    error
            );
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(SET_TIMEOUT_CONNECTION, SET_MAX_RETRY, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    // SSL Pinning
    private void sslPinning(String host_certificate){
        try {
            // Certificate Factory
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // parse the certificate from the given string
            Certificate ca;
            // The string's bytes are parsed as one X.509 certificate; generateCertificate accepts
            // Base64 PEM text or DER.
            InputStream caInput = new ByteArrayInputStream(host_certificate.getBytes(StandardCharsets.UTF_8));
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                caInput.close();
            }
            // keystore certificate
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // load(null, null) creates an empty key store, which must happen before
            // setCertificateEntry can be used.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            // create a trustmanager to trust the certificate in keystore
            String TRUST_MANAGER_ALGORITHM = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TRUST_MANAGER_ALGORITHM);
            // The resulting trust managers accept only chains that end at this one certificate,
            // not at the system CAs.
            trustManagerFactory.init(keyStore);
            // Replaces the process-wide default verifier. It compares only the hostname against
            // three fixed addresses and does not look at the session.
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return hostname.contentEquals("203.0.113.30") ||
                            hostname.contentEquals("203.0.113.38") ||
                            hostname.contentEquals("203.0.113.32");
                }
            });
            // create SSL Context and set it as the HttpsURLConnection default
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            // These static defaults apply to every HttpsURLConnection created afterwards in the
            // process, so each apiRequest installs them again from its own certificate argument.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        }
    }

    static {
        // Runs once when the class loads, so getAPIKey's native code is bound before any instance
        // exists; if the library is missing, UnsatisfiedLinkError is thrown here.
        System.loadLibrary("api-keys");
    }
}
