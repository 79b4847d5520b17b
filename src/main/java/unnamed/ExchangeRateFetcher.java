/*
 * Gets an exchange rate from fromCode to toCode, preferring a row stored today and otherwise
 * asking the rate server set in preferences. A fetched rate is read from the JSON field rate,
 * stored as a new row through CurrencyRepository, and returned as the same kind of pair queryRate
 * gives. A rate below 1 triggers one request in the opposite direction, and that answer is stored
 * under the reversed codes. When the request fails, the newest stored rate of any date is used
 * instead.
 */
package unnamed;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class ExchangeRateFetcher {

    public volatile boolean cancelled;
    public final String fromCode;
    public final String toCode;

    public ExchangeRateFetcher(String fromCode, String toCode) {
        this.fromCode = fromCode;
        this.toCode = toCode;
    }

    public Pair fetchRate() {
        Pair rateInfo = null;
        try {
            CurrencyRepository repository = CurrencyRepository.getInstance();
            rateInfo = repository.queryRate(fromCode, toCode, true);
            if (rateInfo == null) {
                rateInfo = requestRate(fromCode, toCode, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rateInfo;
    }

    private Pair requestRate(final String fromCode, final String toCode, boolean revert) {
        Pair rate = null;
        HttpClient httpClient = new DefaultHttpClient();
        try {
            // The URL has the form {server}/currency?from=X&to=Y, with the codes inserted as
            // given.
            String strUrl = String.format("%s/currency?from=%s&to=%s",
                    BudgetApp.getInstance().getPreferences().getRateServerUrl().get(), fromCode, toCode);
            HttpGet httpGet = new HttpGet(strUrl);
            HttpResponse httpResponse = httpClient.execute(httpGet);
            HttpEntity httpEntity = null;
            StatusLine statusLine = httpResponse.getStatusLine();
            int statusCode = statusLine.getStatusCode();
            if (statusCode == 200) {
                httpEntity = httpResponse.getEntity();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                httpEntity.writeTo(baos);
                baos.close();
                rate = parseRate(baos.toString(), revert);
            } else {
                httpEntity = httpResponse.getEntity();
                InputStream inputStream = httpEntity.getContent();
                inputStream.close();
                // Every status other than 200 reaches the stored-rate fallback in the catch
                // through this exception.
                throw new IOException(statusLine.getReasonPhrase());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            CurrencyRepository repository = CurrencyRepository.getInstance();
            // Uses the fields, not the parameters, so a failed reverse request still looks up the
            // originally asked direction; queryRate itself checks both directions.
            rate = repository.queryRate(this.fromCode, this.toCode, false);
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        return rate;
    }

    private Pair parseRate(String response, boolean revert) {
        Pair rate = null;
        try {
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(response);
            final JsonElement rateElement = jsonElement.getAsJsonObject().get("rate");
            if (rateElement != null) {
                double rateValue = rateElement.getAsDouble();
                // rates below 1 are requested once more in the opposite direction
                if (rateValue < 1.0 && !revert) {
                    // revert is true on the second request, which stops the recursion. E.g. A→B
                    // answers 0.25 and B→A answers 4; a B→A row with rate 4 is stored and (4, 1)
                    // is returned, so 10 converts to 10·1/4 = 2.5.
                    return requestRate(this.toCode, this.fromCode, true);
                } else {
                    rate = storeRate(revert, rateValue);
                }
            }
        } catch (Exception ex) {
            // A reply that is not a JSON object, or has no numeric rate, ends up as null without
            // the stored-rate fallback.
            ex.printStackTrace();
        }
        return rate;
    }

    /**
     * Rows get the current time, so a later date-checked queryRate the same day finds them.
     */
    private Pair storeRate(boolean revert, double rateValue) {
        Pair rate;
        CurrencyRepository repository = CurrencyRepository.getInstance();
        if (revert) {
            repository.insertRate(null, this.toCode, this.fromCode, rateValue);
            rate = new Pair(rateValue, 1d);
        } else {
            repository.insertRate(null, this.fromCode, this.toCode, rateValue);
            rate = new Pair(1d, rateValue);
        }
        return rate;
    }
}
