package exchange;

/** The exchange rate of a country's currency, as the value config lists it (the app reads none of it). */
public class CountryExchange {
}
