/*
 * Builds TLS socket factories that add certificate pinning on top of the platform's normal trust
 * checks. The constructor loads a primary and a backup pinned certificate from app assets and
 * captures the default X509 trust manager, logging and leaving a field null if any step fails.
 * Each getSslSocketFactory call creates a TLS context whose trust manager first lets the default
 * manager verify the server chain. It then walks the chain from the server certificate and accepts
 * it only if a certificate reached through unbroken signatures is currently valid and has the
 * public key of a pinned certificate. On API 24 and up that manager is wrapped as an extended
 * trust manager.
 */
package nl.bririlio.android.core.api.v2;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

import timber.log.Timber;

@Singleton
public class PubKeyManager {

    /**
     * Either pin may be null when its asset fails to load, and a null pin never matches; with both
     * null, every server chain is rejected.
     */
    private Certificate ca;
    private Certificate caBackup;
    /**
     * First manager of a default-algorithm factory initialised with the platform's default trust
     * store; client checks and the first step of server checks delegate to it.
     */
    private X509TrustManager origTrustmanager;

    @Inject
    public PubKeyManager(Context context) {

        try {
            // Each certificate loads in its own try, so a failure with the primary still lets the
            // backup load.
            ca = loadCert(context, "nunl_cert.der");
        } catch (CertificateException | IOException e) {
            Timber.e(e.getMessage());
        }
        try {
            caBackup = loadCert(context, "nunl_cert_backup.der");
        } catch (CertificateException | IOException e) {
            Timber.e(e.getMessage());
        }

        TrustManagerFactory tmf = null;
        try {
            tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted CAs.
            tmf.init((KeyStore) null);

            origTrustmanager = (X509TrustManager) tmf.getTrustManagers()[0];
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
    }

    /**
     * Returns a new factory on every call, or null if the TLS context cannot be created or
     * initialised; the error is only logged at debug level.
     */
    public SSLSocketFactory getSslSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers and random source let the JDK pick its defaults; only the trust
            // manager is supplied here.
            context.init(null, new TrustManager[]{getTrustManager()}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            Timber.d(e);
        }
        return null;
    }

    @NonNull
    private X509TrustManager getTrustManager() {
        X509TrustManager trustManager = new X509TrustManager() {
            @Override
            public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
                    String authType) throws CertificateException {
                origTrustmanager.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
                    String authType) throws CertificateException {
                // This throws first if the platform does not trust the chain, so the pin check
                // below can only narrow what is accepted.
                origTrustmanager.checkServerTrusted(chain, authType);

                // Make sure that at least one certificate in the unbroken signed path
                // from the server certificate matches one of the pinned certificates

                boolean isValidCert = false;
                // Example: in a chain of server, intermediate and root where only the
                // intermediate's key is pinned, i=0 fails the pin; at i=1 the intermediate
                // verifies the server's signature and matches, so the chain is accepted. Had it
                // not signed the server certificate, the loop would stop at i=1 with isValidCert
                // false. An empty chain also leaves it false.
                for (int i = 0; i < chain.length; i++) {
                    X509Certificate cert = chain[i];
                    // Stop once a certificate did not sign the one before it.
                    if (i > 0 && !isSignedBy(chain[i - 1], cert)) {
                        break;
                    }

                    // Overwritten on each step, so after the loop it reflects the last certificate
                    // checked, which is the matching one whenever the loop broke on a match.
                    isValidCert = isValid(cert);
                    // as soon as we've found a valid pinned certificate,
                    // we skip the other certs in the chain
                    if (isValidCert) {
                        break;
                    }
                }
                if (!isValidCert) {
                    throw new CertificateException();
                }
            }

            @Override
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return new java.security.cert.X509Certificate[0];
            }
        };
        // On API 24+ the trust manager is wrapped as an X509ExtendedTrustManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            trustManager = wrapTrustManager(trustManager);
        }
        return trustManager;
    }

    @NonNull
    private X509TrustManager wrapTrustManager(X509TrustManager x509TrustManager) {
        // The socket and SSLEngine overloads drop their extra argument and call this wrapper's
        // two-argument methods, which forward to the given manager, so the pin logic runs on every
        // path.
        return new X509ExtendedTrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain,
                    String authType,
                    Socket socket) throws CertificateException {
                checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain,
                    String authType,
                    Socket socket) throws CertificateException {
                checkServerTrusted(chain, authType);
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain,
                    String authType,
                    SSLEngine engine) throws CertificateException {
                checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain,
                    String authType,
                    SSLEngine engine) throws CertificateException {
                checkServerTrusted(chain, authType);
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                x509TrustManager.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                x509TrustManager.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
    }

    /**
     * True only when cert is within its validity dates now and its public key equals that of the
     * primary or backup pin; the && skips the key comparison for an out-of-date certificate.
     */
    private boolean isValid(X509Certificate cert) {
        boolean isValidCert;
        isValidCert = isCertValid(cert);
        isValidCert = isValidCert &&
                (isCertificateMatches(cert, ca) || isCertificateMatches(cert, caBackup));
        return isValidCert;
    }

    /**
     * Checks that cert's signature verifies with issuer's public key; any exception, including an
     * unsupported algorithm, counts as not signed.
     */
    private static boolean isSignedBy(X509Certificate cert, X509Certificate issuer) {
        try {
            cert.verify(issuer.getPublicKey());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isCertificateMatches(X509Certificate cert, Certificate ca) {
        boolean isValid;
        // Compares public keys only, so a pin still matches a reissued certificate that keeps the
        // same key pair.
        isValid = ca != null && cert.getPublicKey().equals(ca.getPublicKey());
        return isValid;
    }

    private boolean isCertValid(X509Certificate cert) {
        boolean isValid;
        try {
            // Checks against the current time; an expired or not-yet-valid certificate fails.
            cert.checkValidity();
            isValid = true;
        } catch (Exception e) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * Reads an X.509 certificate from the app's assets. A parse error is logged and gives null,
     * while failures opening the asset or creating the factory are thrown to the caller.
     */
    private static Certificate loadCert(Context context, String catalog) throws CertificateException, IOException {
        Certificate ca = null;
        String uriString = catalog;
        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        // try-with-resources closes the asset stream whether or not parsing succeeds.
        try (InputStream caInput = context.getApplicationContext().getAssets().open(uriString)) {
            ca = cf.generateCertificate(caInput);
            Timber.d("ca=%s", ((X509Certificate) ca).getSubjectDN());
        } catch (CertificateException e) {
            Timber.d(e);
        }
        return ca;
    }
}
