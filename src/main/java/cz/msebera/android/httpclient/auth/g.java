package cz.msebera.android.httpclient.auth;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.util.Args;
import cz.msebera.android.httpclient.util.LangUtils;

import java.util.Locale;

/**
 * a_3, b and c are null, so a null host, realm or scheme acts as a wildcard. A port of -1 does the
 * same.
 */
public class g
{
  public static final String a_3 = null;
  public static final String b = null;
  public static final String c = null;
  /**
   * Every field is a wildcard here, so it matches any other instance in a.
   */
  public static final g d = new g(a_3, -1, b, c);
  private final String g;
  private final int h;
  private final String f_3;
  private final String e;
  private final HttpHost i;
  
  public g(HttpHost host, String realm, String scheme)
  {
    Args.notNull(host, "Host");
    this.g = host.getHostName().toLowerCase(Locale.ROOT);
    // Any negative port becomes -1, so equals and hashCode treat all unspecified ports alike.
    this.h = host.getPort() < 0 ? -1 : host.getPort();
    this.f_3 = realm == null ? b : realm;
    this.e = scheme == null ? c : scheme.toUpperCase(Locale.ROOT);
    this.i = host;
  }
  
  public g(String host, int port, String realm, String scheme)
  {
    this.g = host == null ? a_3 : host.toLowerCase(Locale.ROOT);
    this.h = port < 0 ? -1 : port;
    this.f_3 = realm == null ? b : realm;
    this.e = scheme == null ? c : scheme.toUpperCase(Locale.ROOT);
    this.i = null;
  }
  
  /**
   * Scores how well two instances match: scheme adds 1, realm 2, port 4 and host 8. A field set on
   * both sides that differs gives -1. For example, matching scheme, port and host with a wildcard
   * realm gives 13.
   */
  public int a(g other)
  {
    int i = 0;
    if (LangUtils.equals(this.e, other.e)) {
      i = 1;
    } else if ((this.e != c) && (other.e != c)) {
      return -1;
    }
    if (LangUtils.equals(this.f_3, other.f_3)) {
      i += 2;
    } else if ((this.f_3 != b) && (other.f_3 != b)) {
      return -1;
    }
    if (this.h == other.h) {
      i += 4;
    } else if ((this.h != -1) && (other.h != -1)) {
      return -1;
    }
    if (LangUtils.equals(this.g, other.g)) {
      i += 8;
    } else if ((this.g != a_3) && (other.g != a_3)) {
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
    return (LangUtils.equals(this.g, other.g)) && (this.h == other.h) && (LangUtils.equals(this.f_3, other.f_3)) && (LangUtils.equals(this.e, other.e));
  }
  
  @Override
  public int hashCode()
  {
    return LangUtils.hashCode(LangUtils.hashCode(LangUtils.hashCode(LangUtils.hashCode(17, this.g), this.h), this.f_3), this.e);
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    if (this.e != null)
    {
      builder.append(this.e.toUpperCase(Locale.ROOT));
      builder.append(' ');
    }
    if (this.f_3 != null)
    {
      builder.append('\'');
      builder.append(this.f_3);
      builder.append('\'');
    }
    else
    {
      builder.append("<any realm>");
    }
    if (this.g != null)
    {
      builder.append('@');
      builder.append(this.g);
      if (this.h >= 0)
      {
        builder.append(':');
        builder.append(this.h);
      }
    }
    return builder.toString();
  }
}
