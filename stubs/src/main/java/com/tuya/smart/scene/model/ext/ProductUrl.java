// Stand-in for the smart-home SDK, which is not served here (see README): only the members the app calls.
package com.tuya.smart.scene.model.ext;

/** Where a product can be bought. */
public class ProductUrl {
    private String productId;
    private String url;

    public ProductUrl(String productId, String url) {
        this.productId = productId;
        this.url = url;
    }

    public String getProductId() { return productId; }
    public String getUrl() { return url; }
}
