/*
 * An immutable value type for the content API settings, holding a username, a password and a url,
 * none of which may be null. Values are built either through the constructor, which rejects a null
 * for any of the three, or through the nested Builder. The Builder collects the fields one at a
 * time and checks them all in build(). Equality and hashing cover all three fields, so two configs
 * with the same strings are interchangeable.
 */
package nl.bririlio.android.core.config;

abstract class $AutoValue_ContentApiConfig extends ContentApiConfig {

  private final String username;
  private final String password;
  private final String url;

  /**
   * Checks each field in declaration order, so when several are null the exception names only the
   * first, username.
   */
  $AutoValue_ContentApiConfig(
      String username,
      String password,
      String url) {
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public String password() {
    return password;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "ContentApiConfig{"
        + "username=" + username + ", "
        + "password=" + password + ", "
        + "url=" + url
        + "}";
  }

  /**
   * Accepts any ContentApiConfig, not just this class, and compares through the other object's
   * accessors.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContentApiConfig) {
      ContentApiConfig that = (ContentApiConfig) o;
      return (this.username.equals(that.username()))
           && (this.password.equals(that.password()))
           && (this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each multiply by 1000003 comes before the next XOR, so the result depends on field order;
    // swapping username and password gives a different hash.
    int h = 1;
    h *= 1000003;
    h ^= this.username.hashCode();
    h *= 1000003;
    h ^= this.password.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    return h;
  }

  static final class Builder extends ContentApiConfig.Builder {
    private String username;
    private String password;
    private String url;
    Builder() {
    }
    /**
     * Copies a finished config so that a few fields can be changed and a new value built.
     */
    Builder(ContentApiConfig source) {
      this.username = source.username();
      this.password = source.password();
      this.url = source.url();
    }
    @Override
    public ContentApiConfig.Builder username(String username) {
      this.username = username;
      return this;
    }
    @Override
    public ContentApiConfig.Builder password(String password) {
      this.password = password;
      return this;
    }
    @Override
    public ContentApiConfig.Builder url(String url) {
      this.url = url;
      return this;
    }
    @Override
    public ContentApiConfig build() {
      // Gathers every missing name before throwing; with username and url unset the message is
      // "Missing required properties: username url".
      String missing = "";
      if (username == null) {
        missing += " username";
      }
      if (password == null) {
        missing += " password";
      }
      if (url == null) {
        missing += " url";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ContentApiConfig(
          this.username,
          this.password,
          this.url);
    }
  }

}
