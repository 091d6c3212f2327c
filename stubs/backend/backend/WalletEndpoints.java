/*
 * Stand-in backend's endpoints for BillingService (account/wallet/*: the quick-recharge sheet's
 * products and balance, the purchase check and the Google Play recharge) (part of the backend
 * stand-in, see BackendServer). A recharge credits the product's diamonds once per purchase token.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class WalletEndpoints {

    /** A recharge product (the app's TplItem). */
    static final class Product {
        final long tplId;
        final String productId;
        final long beans;
        final long giveBeans;
        final String money;

        Product(long tplId, String productId, long beans, long giveBeans, String money) {
            this.tplId = tplId;
            this.productId = productId;
            this.beans = beans;
            this.giveBeans = giveBeans;
            this.money = money;
        }

        JSONObject toJson() {
            JSONObject item = new JSONObject();
            item.put("tplId", tplId);
            item.put("productId", productId);
            item.put("beans", beans);
            item.put("giveBeans", giveBeans);
            item.put("money", money);
            item.put("icon", "");
            item.put("discountInfo", "");
            item.put("discountTtl", 0);
            item.put("discountMoney", "");
            item.put("oldProductId", "");
            return item;
        }
    }

    /** The products on sale, by product id. */
    static final Map<String, Product> PRODUCTS = new LinkedHashMap<>();

    static {
        add(new Product(1, "kaco_diamond_60", 60, 0, "US$0.99"));
        add(new Product(2, "kaco_diamond_300", 300, 30, "US$4.99"));
        add(new Product(3, "kaco_diamond_600", 600, 90, "US$9.99"));
        add(new Product(4, "kaco_diamond_1800", 1800, 360, "US$29.99"));
        add(new Product(5, "kaco_diamond_3000", 3000, 750, "US$49.99"));
        add(new Product(6, "kaco_diamond_6000", 6000, 1800, "US$99.99"));
    }

    private static void add(Product product) {
        PRODUCTS.put(product.productId, product);
    }

    /** Purchase tokens already credited: Google Play gives each purchase one token. */
    private final Set<String> creditedTokens = new HashSet<>();

    WalletEndpoints(BackendServer server) {
        // 校验商品是否可购买
        server.on("account/wallet/recharge/check", call -> {
            call.user();
            if (!PRODUCTS.containsKey(call.str("productId"))) {
                throw new BackendServer.Fail(1011, "This product is not on sale");
            }
            return new JSONObject();
        });
        // 快速充值弹窗: 余额和商品
        server.on("account/wallet/quickInfo", call -> walletInfo(call.user()));
        // Google Play 购买入账
        server.on("account/wallet/recharge/google", call -> {
            Store.Account account = call.user();
            String token = call.str("purchaseToken");
            if (token.isEmpty() || call.str("orderId").isEmpty()) {
                throw new BackendServer.Fail(1010, "Invalid purchase");
            }
            // Purchase.PurchaseState.PURCHASED
            if (call.num("purchaseState") != 1) {
                throw new BackendServer.Fail(1010, "The purchase is not paid");
            }
            Product product = null;
            for (String sku : call.str("productId").split(",")) {
                product = PRODUCTS.get(sku.trim());
                if (product != null) {
                    break;
                }
            }
            if (product == null) {
                throw new BackendServer.Fail(1011, "This product is not on sale");
            }
            if (!creditedTokens.add(token)) {
                throw new BackendServer.Fail(1012, "This purchase has been credited");
            }
            account.beans += product.beans + product.giveBeans;
            return walletInfo(account);
        });
    }

    private static JSONObject walletInfo(Store.Account account) {
        JSONArray tplList = new JSONArray();
        for (Product product : PRODUCTS.values()) {
            tplList.add(product.toJson());
        }
        JSONObject info = new JSONObject();
        info.put("beans", account.beans);
        info.put("tplList", tplList);
        info.put("adList", new JSONArray());
        info.put("ttl", 0);
        info.put("tips", "");
        info.put("obfuscatedAccountId", String.valueOf(account.userId));
        info.put("rechargeBeans", account.beans);
        info.put("platformBeans", 0);
        return info;
    }
}
