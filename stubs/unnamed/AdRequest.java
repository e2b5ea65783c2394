// Stand-in for AdMob's ad request (an ad service, not rebuilt): the stand-in ads need nothing
// from it, so it holds nothing.
package unnamed;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
