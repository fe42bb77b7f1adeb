/*
 * Identifies an authentication scope by host, port, realm and scheme. The constructors lower-case
 * the host, upper-case the scheme and turn any negative port into -1, so null and -1 act as
 * wildcards. match scores how closely two scopes agree, while equals, hashCode and toString all
 * use the four normalized fields. The HttpHost origin is stored only by the first constructor and
 * plays no part in any comparison.
 */
package cz.msebera.android.httpclient.auth;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.util.Args;
import cz.msebera.android.httpclient.util.LangUtils;

import java.util.Locale;

/**
 * ANY_HOST, ANY_REALM and ANY_SCHEME are null, so a null host, realm or scheme acts as a
 * wildcard. A port of -1 does the same.
 */
public class g
{
  public static final String ANY_HOST = null;
  public static final String ANY_REALM = null;
  public static final String ANY_SCHEME = null;
  /**
   * Every field is a wildcard here, so it matches any other instance in match.
   */
  public static final g ANY = new g(ANY_HOST, -1, ANY_REALM, ANY_SCHEME);
  private final String host;
  private final int port;
  private final String realm;
  private final String scheme;
  private final HttpHost origin;
  
  public g(HttpHost host, String realm, String scheme)
  {
    Args.notNull(host, "Host");
    this.host = host.getHostName().toLowerCase(Locale.ROOT);
    // Any negative port, such as -5, becomes the wildcard -1.
    this.port = host.getPort() < 0 ? -1 : host.getPort();
    this.realm = realm == null ? ANY_REALM : realm;
    this.scheme = scheme == null ? ANY_SCHEME : scheme.toUpperCase(Locale.ROOT);
    this.origin = host;
  }
  
  public g(String host, int port, String realm, String scheme)
  {
    this.host = host == null ? ANY_HOST : host.toLowerCase(Locale.ROOT);
    this.port = port < 0 ? -1 : port;
    this.realm = realm == null ? ANY_REALM : realm;
    this.scheme = scheme == null ? ANY_SCHEME : scheme.toUpperCase(Locale.ROOT);
    this.origin = null;
  }
  
  /**
   * Returns -1 if any field differs while neither side is a wildcard; otherwise it adds scheme 1,
   * realm 2, port 4 and host 8 for each equal field. Example: equal schemes, realm "x" against
   * null, ports 443 and 443, and equal hosts give 1+4+8 = 13.
   */
  public int match(g other)
  {
    int i = 0;
    if (LangUtils.equals(this.scheme, other.scheme)) {
      i = 1;
    } else if ((this.scheme != ANY_SCHEME) && (other.scheme != ANY_SCHEME)) {
      return -1;
    }
    if (LangUtils.equals(this.realm, other.realm)) {
      i += 2;
    } else if ((this.realm != ANY_REALM) && (other.realm != ANY_REALM)) {
      return -1;
    }
    if (this.port == other.port) {
      i += 4;
    } else if ((this.port != -1) && (other.port != -1)) {
      return -1;
    }
    if (LangUtils.equals(this.host, other.host)) {
      i += 8;
    } else if ((this.host != ANY_HOST) && (other.host != ANY_HOST)) {
      // Unlike the checks above, this one assigns instead of returning, but the result is the same
      // -1 because the method returns right after.
      i = -1;
    }
    return i;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof g)) {
      return super.equals(obj);
    }
    g other = (g)obj;
    return (LangUtils.equals(this.host, other.host)) && (this.port == other.port) && (LangUtils.equals(this.realm, other.realm)) && (LangUtils.equals(this.scheme, other.scheme));
  }
  
  @Override
  public int hashCode()
  {
    // The origin field is left out, so the hash stays consistent with equals.
    return LangUtils.hashCode(LangUtils.hashCode(LangUtils.hashCode(LangUtils.hashCode(17, this.host), this.port), this.realm), this.scheme);
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    if (this.scheme != null)
    {
      // Example: scheme "basic", no realm, host example.com and port 8080 produce "BASIC <any
      // realm>@example.com:8080".
      builder.append(this.scheme.toUpperCase(Locale.ROOT));
      builder.append(' ');
    }
    if (this.realm != null)
    {
      builder.append('\'');
      builder.append(this.realm);
      builder.append('\'');
    }
    else
    {
      builder.append("<any realm>");
    }
    if (this.host != null)
    {
      builder.append('@');
      builder.append(this.host);
      // A wildcard port of -1 is left out of the text.
      if (this.port >= 0)
      {
        builder.append(':');
        builder.append(this.port);
      }
    }
    return builder.toString();
  }
}
