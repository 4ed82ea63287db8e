// Stand-in for the payment (wallet) server. Payment is billing: every request is answered
// "not paid"; no order is ever paid here and no key is handed out.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

class PaymentHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        StandInServer.reply(exchange, 402, "{\"code\":\"WALLET/NOT_PAID\",\"message\":\"not paid: "
                + exchange.getRequestMethod() + " " + StandInServer.path(exchange).replace("\"", "") + "\"}");
    }
}
