/*
 * Part of the backend stand-in (see StandInServer): the paths of cart, orders, payment and coupons.
 */
package backend;

public class CartOrderApi {

    CartOrderApi(StandInServer s) {
    }
}
