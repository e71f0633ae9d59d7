/*
 * Empty class with no fields or methods.
 */
package exchange;

public class CountryExchange {
}
