/*
 * Implements X509TrustManager by forwarding every check and the accepted-issuer list to the
 * platform's default trust manager.
 */
package com.evdanix.qbank.net

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 证书校验交给系统默认的 TrustManager
 */
private class TrustAllCertificates : X509TrustManager {
  /**
   * Passing a null KeyStore makes the factory use the system default trust store. If no
   * X509TrustManager is returned, first() throws and construction fails.
   */
  private val defaultTrustManager: X509TrustManager = TrustManagerFactory
    .getInstance(TrustManagerFactory.getDefaultAlgorithm())
    .apply { init(null as KeyStore?) }
    .trustManagers
    .filterIsInstance<X509TrustManager>()
    .first()

  override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {
    defaultTrustManager.checkClientTrusted(chain, authType)
  }

  override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
    defaultTrustManager.checkServerTrusted(chain, authType)
  }

  override fun getAcceptedIssuers(): Array<X509Certificate> {
    return defaultTrustManager.acceptedIssuers
  }
}
