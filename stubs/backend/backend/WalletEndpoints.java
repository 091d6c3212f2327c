/*
 * Stand-in backend's endpoints for BillingService (account/wallet/*: the quick-recharge sheet's
 * products and balance, the purchase check and the Google Play recharge) and the wallet's offers
 * (part of the backend stand-in, see BackendServer). A recharge credits the product's diamonds once
 * per purchase token. A user who never recharged is offered the first recharge for OFFER_MS from
 * sign-up (its bag comes with the first recharge), then, while still not recharged, the limited
 * discount (DISCOUNT in place of tpl 2) for OFFER_MS more.
 * It also plays Google Play's product catalogue for the Play Billing stand-in (BillingClient): a
 * plain GET play/skuDetails?skus=a,b answers the SkuDetails JSON of the products on sale.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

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

        /** The product as Google Play lists it (SkuDetails JSON); prices are in US dollars. */
        JSONObject skuDetails() {
            JSONObject details = new JSONObject();
            details.put("productId", productId);
            details.put("type", "inapp");
            details.put("price", money);
            details.put("price_amount_micros", new BigDecimal(money.replaceAll("[^0-9.]", "")).movePointRight(6).longValue());
            details.put("price_currency_code", "USD");
            details.put("title", (beans + giveBeans) + " diamonds");
            return details;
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

    /** How long each offer runs. */
    static final long OFFER_MS = TimeUnit.DAYS.toMillis(1);
    /** The limited discount: tpl 2 (DISCOUNTED) for less. */
    static final Product DISCOUNTED = PRODUCTS.get("kaco_diamond_300");
    static final Product DISCOUNT = new Product(2, "kaco_diamond_300_discount", 300, 30, "US$2.99");
    /** The first-recharge bag: diamonds and call cards added to the first recharge. */
    static final int FIRST_BEANS = 100;
    static final int FIRST_CARDS = 2;

    /** Seconds left of the user's first-recharge offer, 0 when none. */
    static long firstTtl(Store.Account account) {
        return account.recharged ? 0 : secondsTo(account.createdAt + OFFER_MS);
    }

    /** Seconds left of the user's limited discount, 0 when none. */
    static long discountTtl(Store.Account account) {
        return account.recharged || firstTtl(account) > 0 ? 0 : secondsTo(account.createdAt + 2 * OFFER_MS);
    }

    private static long secondsTo(long end) {
        return Math.max(0, (end - System.currentTimeMillis() + 999) / 1000);
    }

    /** A product the user may buy now: one on sale, or the discount while the user has it. */
    private static Product product(Store.Account account, String productId) {
        return DISCOUNT.productId.equals(productId) && discountTtl(account) > 0 ? DISCOUNT : PRODUCTS.get(productId);
    }

    /** Purchase tokens already credited: Google Play gives each purchase one token. */
    private final Set<String> creditedTokens = new HashSet<>();

    WalletEndpoints(BackendServer server) {
        // 校验商品是否可购买
        server.on("account/wallet/recharge/check", call -> {
            if (product(call.user(), call.str("productId")) == null) {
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
                product = product(account, sku.trim());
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
            if (firstTtl(account) > 0) {
                account.beans += FIRST_BEANS;
                MineEndpoints.grantCallCards(call.store, account.userId, FIRST_CARDS, "First recharge gift");
            }
            account.recharged = true;
            return walletInfo(account);
        });
        // 首充礼包: 奖励和剩余秒数(没有首充优惠时 ttl 为 0)
        server.on("account/wallet/recharge/firstInfo", call -> {
            Store.Account account = call.user();
            JSONObject bean = new JSONObject();
            bean.put("awardList", firstAwards());
            bean.put("ttl", firstTtl(account));
            return bean;
        });
        // 限时优惠(没有时 ttl 为 0)
        server.on("account/wallet/recharge/discountInfo", call -> {
            JSONObject info = new JSONObject();
            info.put("ttl", discountTtl(call.user()));
            info.put("beans", DISCOUNT.giveBeans);
            info.put("oldPrice", DISCOUNTED.money);
            info.put("newPrice", DISCOUNT.money);
            return info;
        });
    }

    private static JSONArray firstAwards() {
        JSONArray awards = new JSONArray();
        awards.add(award(FIRST_BEANS, "Diamonds"));
        awards.add(award(FIRST_CARDS, "Calling cards"));
        return awards;
    }

    private static JSONObject award(int count, String name) {
        JSONObject award = new JSONObject();
        award.put("awardCount", count);
        award.put("prodName", name);
        award.put("prodPic", "");
        return award;
    }

    /** The offer the user has as the wallet's ad (its panel) and a banner ad that opens its dialog, or none. */
    private static JSONArray offerAds(Store.Account account) {
        JSONArray ads = new JSONArray();
        JSONObject offer = new JSONObject();
        if (firstTtl(account) > 0) {
            offer.put("adCode", "FirstRecharge");
            offer.put("ttl", firstTtl(account));
            offer.put("tips", "Recharge for the first time and get an extra reward");
            offer.put("awards", firstAwards());
        } else if (discountTtl(account) > 0) {
            offer = discountTpl(account);
            offer.put("adCode", "DiscountRecharge");
            offer.put("tips", "Limited-time discount");
        } else {
            return ads;
        }
        JSONObject banner = new JSONObject();
        banner.put("adCode", "WalletBanner");
        banner.put("adTitle", offer.getString("tips"));
        banner.put("resType", "Pic");
        banner.put("touchType", "Native");
        banner.put("touchValue", offer.getString("adCode"));
        ads.add(offer);
        ads.add(banner);
        return ads;
    }

    /** The discount as a product of the wallet: its price beside the old one, and its seconds left. */
    private static JSONObject discountTpl(Store.Account account) {
        JSONObject item = DISCOUNT.toJson();
        item.put("discountTtl", discountTtl(account));
        item.put("discountMoney", DISCOUNT.money);
        item.put("money", DISCOUNTED.money);
        item.put("oldProductId", DISCOUNTED.productId);
        return item;
    }

    /** Google Play's product catalogue (see the top): the products on sale and the discount. */
    static void play(HttpExchange exchange) throws IOException {
        JSONArray list = new JSONArray();
        String query = exchange.getRequestURI().getQuery();
        for (String sku : (query == null ? "" : query.replaceFirst("^skus=", "")).split(",")) {
            Product product = DISCOUNT.productId.equals(sku) ? DISCOUNT : PRODUCTS.get(sku);
            if (product != null) {
                list.add(product.skuDetails());
            }
        }
        byte[] out = list.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The wallet (account/wallet/info, quickInfo): balance, products (the discount in place of its tpl while the user has it), offer ads. */
    static JSONObject walletInfo(Store.Account account) {
        JSONArray tplList = new JSONArray();
        for (Product product : PRODUCTS.values()) {
            tplList.add(product == DISCOUNTED && discountTtl(account) > 0 ? discountTpl(account) : product.toJson());
        }
        JSONObject info = new JSONObject();
        info.put("beans", account.beans);
        info.put("tplList", tplList);
        info.put("adList", offerAds(account));
        info.put("ttl", 0);
        info.put("tips", "");
        info.put("obfuscatedAccountId", String.valueOf(account.userId));
        info.put("rechargeBeans", account.beans);
        info.put("platformBeans", 0);
        return info;
    }
}
