/*
 * Maps human-readable language names to language codes and answers the reverse question: given a
 * code, which registered name goes with it. The static languages map is keyed by name, such as
 * "Arabic/Algeria", and holds a LanguageInfo carrying the code. registerAll fills the map, and
 * nameForCode calls it on demand the first time it finds the map empty. Lookups scan every entry
 * because the map is keyed the other way round. They can rewrite a "Language/Region" name as
 * "Language (Region)" and retry once with the code cut at its first hyphen. All of this state is
 * static and shared by every caller in the process.
 */
package app.language;

import app.util.JsonBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;

public class LanguageTable {
	public static String currentCode;

	/**
	 * Value stored under each name in languages. Every constructor assigns code and no other
	 * field, so whichever overload a registration uses, for example the four-argument form for the
	 * Chinese entries, the stored object ends up carrying only its code.
	 */
	public static class LanguageInfo {
		/**
		 * The tag that nameForCode matches, such as "en" or "ar-DZ". It is compared with
		 * Objects.equals, so case and hyphen form must match exactly: "en-us" does not match
		 * "en-US", though with the child fallback it still resolves through "en".
		 */
		public String code;

		/**
		 * Single-argument form, used for the Swahili entry; the other overloads also end up
		 * setting only code.
		 */
		public LanguageInfo(String code) {
			this.code = code;
		}

		public LanguageInfo(int ordinal, String code) {
			this.code = code;
		}

		public LanguageInfo(int ordinal, String code, boolean alphabetic) {
			this.code = code;
		}

		public LanguageInfo(int ordinal, String code, String alias) {
			this.code = code;
		}

		public LanguageInfo(int ordinal, String code, String alias, boolean alphabetic) {
			this.code = code;
		}
	}

	/**
	 * Keyed by display name, not by code, so one code may sit under several names, and a put with
	 * a name already present replaces the earlier value. As a HashMap, its iteration order has
	 * nothing to do with the order in which registerAll adds entries, and nameForCode depends on
	 * that order when codes repeat.
	 */
	public static HashMap<String, LanguageInfo> languages = new HashMap<String, LanguageInfo>() {
	};

	/**
	 * Returns the name registered for code, or null if there is none. With full set, the part
	 * after the first slash is wrapped in parentheses. With child set, an unregistered code such
	 * as "en-XX" is retried as "en". Example: nameForCode("ar-EG", true, false) finds the key
	 * "Arabic/Egypt" and returns "Arabic (Egypt)"; with full false it returns "Arabic/Egypt"
	 * unchanged.
	 */
	public static String nameForCode(String code, boolean full, boolean child) {
		// Lazy fill: an empty map is taken to mean registration has not run yet. The test runs on
		// every call, so if registration ever left the map empty, each lookup would run
		// registerAll again.
		if (languages.size() == 0) {
			registerAll();
		}
		// Linear scan over every entry, since the map can only be looked up by name; the first
		// matching entry in HashMap order wins. Where codes repeat, for example zh-CN under both
		// "Chinese/PRC" and "Chinese/Simplified", or zh-TW under "Chinese/Taiwan" and
		// "Chinese/Traditional", which name comes back depends on that order and not on
		// registration order.
		Iterator<Entry<String, LanguageInfo>> it = languages.entrySet().iterator();
		while (it.hasNext()) {
			// The entry is taken as a raw Map.Entry and its key and value are cast back; these are
			// the same objects the typed iterator returns.
			@SuppressWarnings("rawtypes")
			Map.Entry pair = (Map.Entry) it.next();
			LanguageInfo info = (LanguageInfo) pair.getValue();
			// Objects.equals tolerates null: a null code raises nothing here and matches only an
			// entry whose code is itself null.
			if (Objects.equals(code, info.code)) {
				String name = (String) pair.getKey();
				if (full) {
					// 47 is the char value of '/', which separates language from region in the
					// keys. Only the first slash is used, and the test index > 0 leaves names with
					// no slash, or starting with one, untouched. "English/New Zealand" becomes
					// "English (New Zealand)"; "English" stays as it is.
					int index = name.indexOf(47);
					if (index > 0) {
						name = name.substring(0, index) + " (" + name.substring(index + 1) + ")";
					}
				}
				return name;
			}
		}
		// The fallback runs only after no entry matched. It cuts the code at the first hyphen and
		// recurses with child false, so there is at most one retry. "zh-Hant-TW" is tried as "zh"
		// and gives "Chinese". A code that begins with a hyphen or has none ends at null. code
		// must not be null when child is true, because indexOf is called on it here.
		if (child) {
			int index = code.indexOf("-");
			if (index > 0) {
				return nameForCode(code.substring(0, index), full, false);
			}
		}
		// Reached when neither the exact code nor, if allowed, its prefix before the first hyphen
		// is registered.
		return null;
	}

	/**
	 * Adds every built-in name and code to languages. Most entries go through the JsonBuilder
	 * helpers, which are handed a number, a code, the map and the name; putAliasedEntry takes one
	 * more string, such as "-", "ar" or "iw". A few entries (Chinese, Japanese, Swahili, Thai) are
	 * put directly as LanguageInfo objects. A second call repeats the same work; for the direct
	 * puts, the names already present are overwritten rather than duplicated.
	 */
	public static void registerAll() {
		JsonBuilder.putAliasedEntry(1, "ab", "-", languages, "Abkhazian");
		JsonBuilder.putAliasedEntry(1, "aa", "-", languages, "Afar");
		JsonBuilder.putEntry(1, "af", languages, "Afrikaans");
		JsonBuilder.putAliasedEntry(1, "ak", "-", languages, "Akan");
		JsonBuilder.putEntry(1, "sq", languages, "Albanian");
		JsonBuilder.putEntry(1, "am", languages, "Amharic");
		JsonBuilder.putEntry(11, "ar", languages, "Arabic");
		// Region entries use the "Language/Region" key form that the full option in nameForCode
		// rewrites, so ar-DZ with full set comes back as "Arabic (Algeria)".
		JsonBuilder.putAliasedEntry(11, "ar-DZ", "ar", languages, "Arabic/Algeria");
		JsonBuilder.putAliasedEntry(11, "ar-BH", "ar", languages, "Arabic/Bahrain");
		JsonBuilder.putAliasedEntry(11, "ar-EG", "ar", languages, "Arabic/Egypt");
		JsonBuilder.putAliasedEntry(11, "ar-IQ", "ar", languages, "Arabic/Iraq");
		JsonBuilder.putAliasedEntry(11, "ar-JO", "ar", languages, "Arabic/Jordan");
		JsonBuilder.putAliasedEntry(11, "ar-KW", "ar", languages, "Arabic/Kuwait");
		JsonBuilder.putAliasedEntry(11, "ar-LB", "ar", languages, "Arabic/Lebanon");
		JsonBuilder.putAliasedEntry(11, "ar-LY", "ar", languages, "Arabic/Libya");
		JsonBuilder.putAliasedEntry(11, "ar-MA", "ar", languages, "Arabic/Morocco");
		JsonBuilder.putAliasedEntry(11, "ar-OM", "ar", languages, "Arabic/Oman");
		JsonBuilder.putAliasedEntry(11, "ar-QA", "ar", languages, "Arabic/Qatar");
		JsonBuilder.putAliasedEntry(11, "ar-SA", "ar", languages, "Arabic/Saudi Arabia");
		JsonBuilder.putAliasedEntry(11, "ar-SY", "ar", languages, "Arabic/Syria");
		JsonBuilder.putAliasedEntry(11, "ar-TN", "ar", languages, "Arabic/Tunisia");
		JsonBuilder.putAliasedEntry(11, "ar-AE", "ar", languages, "Arabic/U.A.E.");
		JsonBuilder.putAliasedEntry(11, "ar-YE", "ar", languages, "Arabic/Yemen");
		JsonBuilder.putAliasedEntry(1, "an", "-", languages, "Aragonese");
		JsonBuilder.putEntry(1, "hy", languages, "Armenian");
		JsonBuilder.putAliasedEntry(1, "as", "-", languages, "Assamese");
		JsonBuilder.putAliasedEntry(1, "av", "-", languages, "Avaric");
		JsonBuilder.putAliasedEntry(1, "ae", "-", languages, "Avestan");
		JsonBuilder.putAliasedEntry(1, "ay", "-", languages, "Aymara");
		JsonBuilder.putEntry(1, "az", languages, "Azerbaijani");
		JsonBuilder.putAliasedEntry(1, "bm", "-", languages, "Bambara");
		JsonBuilder.putAliasedEntry(1, "ba", "-", languages, "Bashkir");
		JsonBuilder.putEntry(1, "eu", languages, "Basque");
		JsonBuilder.putAliasedEntry(1, "eu-ES", "eu", languages, "Basque/Spain");
		JsonBuilder.putEntry(6, "be", languages, "Belarusian");
		JsonBuilder.putEntry(1, "bn", languages, "Bengali");
		JsonBuilder.putAliasedEntry(1, "bh", "-", languages, "Bihari");
		JsonBuilder.putAliasedEntry(1, "bi", "-", languages, "Bislama");
		JsonBuilder.putEntry(6, "bs", languages, "Bosnian");
		JsonBuilder.putAliasedEntry(1, "br", "-", languages, "Breton");
		JsonBuilder.putEntry(1, "bg", languages, "Bulgarian");
		JsonBuilder.putEntry(1, "my", languages, "Burmese");
		JsonBuilder.putEntry(1, "ca", languages, "Catalan");
		JsonBuilder.putAliasedEntry(1, "ch", "-", languages, "Chamorro");
		JsonBuilder.putAliasedEntry(1, "ce", "-", languages, "Chechen");
		JsonBuilder.putEntry(1, "ny", languages, "Chichewa");
		// The Chinese variants are built directly with the four-argument constructor, which keeps
		// only the code. Example: zh-HK with full set gives "Chinese (Hong Kong)". An unregistered
		// "zh-XY" with child set falls back to "zh" and gives "Chinese".
		languages.put("Chinese", new LanguageInfo(0, "zh", "zh-CN", true));
		languages.put("Chinese/Hong Kong", new LanguageInfo(0, "zh-HK", "zh-TW", true));
		languages.put("Chinese/Macau", new LanguageInfo(0, "zh-MO", "zh-CN", true));
		// Shares zh-CN with "Chinese/Simplified" below, so a reverse lookup of zh-CN may return
		// either name.
		languages.put("Chinese/PRC", new LanguageInfo(0, "zh-CN", "zh-CN", true));
		languages.put("Chinese/Simplified", new LanguageInfo(0, "zh-CN", "zh-CN", true));
		languages.put("Chinese/Singapore", new LanguageInfo(0, "zh-SG", "zh-CN", true));
		// Shares zh-TW with "Chinese/Traditional" below; in the same way, either name may be
		// returned for zh-TW.
		languages.put("Chinese/Taiwan", new LanguageInfo(0, "zh-TW", "zh-TW", true));
		languages.put("Chinese/Traditional", new LanguageInfo(0, "zh-TW", "zh-TW", true));
		JsonBuilder.putAliasedEntry(1, "cv", "-", languages, "Chuvash");
		JsonBuilder.putAliasedEntry(1, "kw", "-", languages, "Cornish");
		JsonBuilder.putEntry(1, "co", languages, "Corsican");
		JsonBuilder.putAliasedEntry(1, "cr", "-", languages, "Cree");
		JsonBuilder.putEntry(6, "hr", languages, "Croatian");
		JsonBuilder.putAliasedEntry(5, "hr-BA", "hr", languages, "Croatian/Bosnia and Herzegovina");
		JsonBuilder.putEntry(7, "cs", languages, "Czech");
		JsonBuilder.putEntry(1, "da", languages, "Danish");
		JsonBuilder.putAliasedEntry(1, "dv", "-", languages, "Divehi");
		JsonBuilder.putEntry(1, "nl", languages, "Dutch");
		JsonBuilder.putAliasedEntry(1, "nl-BE", "nl", languages, "Dutch/Belgium");
		JsonBuilder.putAliasedEntry(1, "nl-NL", "nl", languages, "Dutch/Netherlands");
		JsonBuilder.putAliasedEntry(1, "dz", "-", languages, "Dzongkha");
		JsonBuilder.putEntry(1, "en", languages, "English");
		JsonBuilder.putAliasedEntry(1, "en-AU", "en", languages, "English/Australia");
		JsonBuilder.putAliasedEntry(1, "en-BZ", "en", languages, "English/Belize");
		JsonBuilder.putAliasedEntry(1, "en-CA", "en", languages, "English/Canada");
		JsonBuilder.putAliasedEntry(1, "en-CB", "en", languages, "English/Caribbean");
		JsonBuilder.putAliasedEntry(1, "en-IE", "en", languages, "English/Ireland");
		JsonBuilder.putAliasedEntry(1, "en-JM", "en", languages, "English/Jamaica");
		JsonBuilder.putAliasedEntry(1, "en-NZ", "en", languages, "English/New Zealand");
		JsonBuilder.putAliasedEntry(1, "en-PH", "en", languages, "English/Republic of the Philippines");
		JsonBuilder.putAliasedEntry(1, "en-ZA", "en", languages, "English/South Africa");
		JsonBuilder.putAliasedEntry(1, "en-TT", "en", languages, "English/Trinidad");
		JsonBuilder.putAliasedEntry(1, "en-GB", "en", languages, "English/United Kingdom");
		JsonBuilder.putAliasedEntry(1, "en-US", "en", languages, "English/United States");
		JsonBuilder.putAliasedEntry(1, "en-ZW", "en", languages, "English/Zimbabwe");
		JsonBuilder.putEntry(1, "eo", languages, "Esperanto");
		JsonBuilder.putEntry(1, "et", languages, "Estonian");
		JsonBuilder.putAliasedEntry(1, "ee", "-", languages, "Ewe");
		JsonBuilder.putAliasedEntry(1, "fo", "-", languages, "Faeroese");
		JsonBuilder.putAliasedEntry(1, "fj", "-", languages, "Fijian");
		JsonBuilder.putEntry(1, "fi", languages, "Finnish");
		JsonBuilder.putEntry(2, "fr", languages, "French");
		JsonBuilder.putAliasedEntry(2, "fr-BE", "fr", languages, "French/Belgium");
		JsonBuilder.putAliasedEntry(2, "fr-CA", "fr", languages, "French/Canada");
		JsonBuilder.putAliasedEntry(2, "fr-FR", "fr", languages, "French/France");
		JsonBuilder.putAliasedEntry(2, "fr-LU", "fr", languages, "French/Luxembourg");
		JsonBuilder.putAliasedEntry(2, "fr-MC", "fr", languages, "French/Principality of Monaco");
		JsonBuilder.putAliasedEntry(2, "fr-CH", "fr", languages, "French/Switzerland");
		JsonBuilder.putAliasedEntry(1, "ff", "-", languages, "Fulah");
		JsonBuilder.putEntry(1, "gl", languages, "Galician");
		JsonBuilder.putAliasedEntry(1, "gl-ES", "gl", languages, "Galician/Spain");
		JsonBuilder.putEntry(0, "ka", languages, "Georgian");
		JsonBuilder.putEntry(1, "de", languages, "German");
		JsonBuilder.putAliasedEntry(1, "de-AT", "de", languages, "German/Austria");
		JsonBuilder.putAliasedEntry(1, "de-DE", "de", languages, "German/Germany");
		JsonBuilder.putAliasedEntry(1, "de-LI", "de", languages, "German/Liechtenstein");
		JsonBuilder.putAliasedEntry(1, "de-LU", "de", languages, "German/Luxembourg");
		JsonBuilder.putAliasedEntry(1, "de-CH", "de", languages, "German/Switzerland");
		JsonBuilder.putEntry(1, "el", languages, "Greek");
		JsonBuilder.putAliasedEntry(1, "gn", "-", languages, "Guaran\u00ed");
		JsonBuilder.putEntry(1, "gu", languages, "Gujarati");
		JsonBuilder.putEntry(1, "ht", languages, "Haitian");
		JsonBuilder.putEntry(1, "ha", languages, "Hausa");
		JsonBuilder.putAliasedEntry(1, "he", "iw", languages, "Hebrew");
		JsonBuilder.putAliasedEntry(1, "hz", "-", languages, "Herero");
		JsonBuilder.putEntry(1, "hi", languages, "Hindi");
		JsonBuilder.putAliasedEntry(1, "ho", "-", languages, "Hiri Motu");
		JsonBuilder.putEntry(1, "hu", languages, "Hungarian");
		JsonBuilder.putAliasedEntry(1, "ia", "-", languages, "Interlingua");
		JsonBuilder.putEntry(0, "id", languages, "Indonesian");
		JsonBuilder.putAliasedEntry(1, "ie", "-", languages, "Interlingue");
		JsonBuilder.putEntry(10, "ga", languages, "Irish");
		JsonBuilder.putEntry(1, "ig", languages, "Igbo");
		JsonBuilder.putAliasedEntry(1, "ik", "-", languages, "Inupiaq");
		JsonBuilder.putAliasedEntry(1, "io", "-", languages, "Ido");
		JsonBuilder.putEntry(14, "is", languages, "Icelandic");
		JsonBuilder.putEntry(1, "it", languages, "Italian");
		JsonBuilder.putAliasedEntry(1, "it-IT", "it", languages, "Italian/Italy");
		JsonBuilder.putAliasedEntry(1, "it-CH", "it", languages, "Italian/Switzerland");
		JsonBuilder.putAliasedEntry(1, "iu", "-", languages, "Inuktitut");
		// Put directly through the three-argument constructor; only "ja" is kept on the stored
		// object.
		languages.put("Japanese", new LanguageInfo(0, "ja", true));
		JsonBuilder.putEntry(1, "jv", languages, "Javanese");
		JsonBuilder.putAliasedEntry(1, "kl", "-", languages, "Kalaallisut");
		JsonBuilder.putEntry(1, "kn", languages, "Kannada");
		JsonBuilder.putAliasedEntry(1, "kr", "-", languages, "Kanuri");
		JsonBuilder.putAliasedEntry(1, "ks", "-", languages, "Kashmiri");
		JsonBuilder.putEntry(1, "kk", languages, "Kazakh");
		JsonBuilder.putEntry(1, "km", languages, "Central Khmer");
		JsonBuilder.putAliasedEntry(1, "ki", "-", languages, "Kikuyu");
		JsonBuilder.putAliasedEntry(1, "rw", "-", languages, "Kinyarwanda");
		JsonBuilder.putEntry(1, "ky", languages, "Kirghiz");
		JsonBuilder.putAliasedEntry(1, "kv", "-", languages, "Komi");
		JsonBuilder.putAliasedEntry(1, "kg", "-", languages, "Kongo");
		JsonBuilder.putEntry(0, "ko", languages, "Korean");
		JsonBuilder.putEntry(1, "ku", languages, "Kurdish");
		JsonBuilder.putAliasedEntry(1, "kj", "-", languages, "Kuanyama");
		JsonBuilder.putEntry(1, "la", languages, "Latin");
		JsonBuilder.putEntry(1, "lb", languages, "Luxembourgish");
		JsonBuilder.putAliasedEntry(1, "lg", "-", languages, "Ganda");
		JsonBuilder.putAliasedEntry(1, "li", "-", languages, "Limburgan");
		JsonBuilder.putAliasedEntry(1, "ln", "-", languages, "Lingala");
		JsonBuilder.putEntry(1, "lo", languages, "Lao");
		JsonBuilder.putEntry(5, "lv", languages, "Latvian");
		JsonBuilder.putAliasedEntry(1, "lu", "-", languages, "Luba-Katanga");
		JsonBuilder.putEntry(5, "lt", languages, "Lithuanian");
		JsonBuilder.putAliasedEntry(1, "gv", "-", languages, "Manx");
		JsonBuilder.putEntry(13, "mk", languages, "Macedonian");
		JsonBuilder.putEntry(1, "mg", languages, "Malagasy");
		JsonBuilder.putEntry(0, "ms", languages, "Malay");
		JsonBuilder.putAliasedEntry(0, "ms-BN", "ms", languages, "Malay/Brunei Darussalam");
		JsonBuilder.putAliasedEntry(0, "ms-MY", "ms", languages, "Malay/Malaysia");
		JsonBuilder.putEntry(1, "ml", languages, "Malayalam");
		JsonBuilder.putEntry(12, "mt", languages, "Maltese");
		JsonBuilder.putEntry(2, "mi", languages, "Maori");
		JsonBuilder.putEntry(1, "mr", languages, "Marathi");
		JsonBuilder.putAliasedEntry(1, "mh", "-", languages, "Marshallese");
		JsonBuilder.putEntry(1, "mn", languages, "Mongolian");
		JsonBuilder.putAliasedEntry(1, "na", "-", languages, "Nauru");
		JsonBuilder.putAliasedEntry(1, "nv", "-", languages, "Navajo");
		JsonBuilder.putAliasedEntry(1, "nd", "-", languages, "North Ndebele");
		JsonBuilder.putEntry(1, "ne", languages, "Nepali");
		JsonBuilder.putAliasedEntry(1, "ng", "-", languages, "Ndonga");
		JsonBuilder.putAliasedEntry(1, "ns", "st", languages, "Northern Sotho");
		JsonBuilder.putAliasedEntry(1, "nb", "no", languages, "Norwegian");
		JsonBuilder.putAliasedEntry(1, "nn", "no", languages, "Norwegian/Nynorsk");
		JsonBuilder.putAliasedEntry(1, "ii", "-", languages, "Sichuan Yi");
		JsonBuilder.putAliasedEntry(1, "nr", "-", languages, "South Ndebele");
		JsonBuilder.putAliasedEntry(1, "oc", "-", languages, "Occitan");
		JsonBuilder.putAliasedEntry(1, "oj", "-", languages, "Ojibwa");
		JsonBuilder.putAliasedEntry(1, "cu", "-", languages, "Church\u00a0Slavic");
		JsonBuilder.putAliasedEntry(1, "om", "-", languages, "Oromo");
		JsonBuilder.putAliasedEntry(1, "or", "-", languages, "Oriya");
		JsonBuilder.putAliasedEntry(1, "os", "-", languages, "Ossetian");
		JsonBuilder.putAliasedEntry(1, "pi", "-", languages, "Pali");
		JsonBuilder.putEntry(1, "ps", languages, "Pashto");
		JsonBuilder.putEntry(0, "fa", languages, "Persian");
		JsonBuilder.putEntry(8, "pl", languages, "Polish");
		JsonBuilder.putEntry(1, "pt", languages, "Portuguese");
		JsonBuilder.putAliasedEntry(2, "pt-BR", "pt", languages, "Portuguese/Brazil");
		JsonBuilder.putAliasedEntry(1, "pt-PT", "pt", languages, "Portuguese/Portugal");
		JsonBuilder.putEntry(1, "pa", languages, "Punjabi");
		JsonBuilder.putAliasedEntry(1, "qu", "-", languages, "Quechua");
		JsonBuilder.putAliasedEntry(1, "qu-BO", "-", languages, "Quechua/Bolivia");
		JsonBuilder.putAliasedEntry(1, "qu-EC", "-", languages, "Quechua/Ecuador");
		JsonBuilder.putAliasedEntry(1, "qu-PE", "-", languages, "Quechua/Peru");
		JsonBuilder.putAliasedEntry(1, "rm", "ro", languages, "Rhaeto-Romanic");
		JsonBuilder.putEntry(4, "ro", languages, "Romanian");
		JsonBuilder.putAliasedEntry(1, "rn", "-", languages, "Rundi");
		JsonBuilder.putEntry(6, "ru", languages, "Russian");
		JsonBuilder.putAliasedEntry(6, "ru-MO", "ru", languages, "Russian/Republic of Moldova");
		JsonBuilder.putAliasedEntry(1, "sa", "-", languages, "Sanskrit");
		JsonBuilder.putAliasedEntry(1, "sc", "-", languages, "Sardinian");
		JsonBuilder.putEntry(1, "sd", languages, "Sindhi");
		JsonBuilder.putAliasedEntry(1, "se", "-", languages, "Northern Sami");
		JsonBuilder.putEntry(1, "sm", languages, "Samoan");
		JsonBuilder.putAliasedEntry(1, "sg", "-", languages, "Sango");
		JsonBuilder.putEntry(6, "sr", languages, "Serbian");
		JsonBuilder.putAliasedEntry(5, "sr-BA", "sr", languages, "Serbian/Bosnia and Herzegovina");
		JsonBuilder.putAliasedEntry(5, "sr-SP", "sr", languages, "Serbian/Serbia and Montenegro");
		JsonBuilder.putEntry(1, "gd", languages, "Scottish Gaelic");
		JsonBuilder.putEntry(1, "sn", languages, "Shona");
		JsonBuilder.putEntry(1, "si", languages, "Sinhala");
		JsonBuilder.putEntry(7, "sk", languages, "Slovak");
		JsonBuilder.putEntry(9, "sl", languages, "Slovenian");
		JsonBuilder.putEntry(1, "so", languages, "Somali");
		JsonBuilder.putEntry(1, "st", languages, "Southern Sotho");
		JsonBuilder.putEntry(1, "es", languages, "Spanish");
		JsonBuilder.putAliasedEntry(1, "es-AR", "es", languages, "Spanish/Argentina");
		JsonBuilder.putAliasedEntry(1, "es-BO", "es", languages, "Spanish/Bolivia");
		JsonBuilder.putAliasedEntry(1, "es-ES", "es", languages, "Spanish/Castilian");
		JsonBuilder.putAliasedEntry(1, "es-CL", "es", languages, "Spanish/Chile");
		JsonBuilder.putAliasedEntry(1, "es-CO", "es", languages, "Spanish/Colombia");
		JsonBuilder.putAliasedEntry(1, "es-CR", "es", languages, "Spanish/Costa Rica");
		JsonBuilder.putAliasedEntry(1, "es-DO", "es", languages, "Spanish/Dominican Republic");
		JsonBuilder.putAliasedEntry(1, "es-EC", "es", languages, "Spanish/Ecuador");
		JsonBuilder.putAliasedEntry(1, "es-SV", "es", languages, "Spanish/El Salvador");
		JsonBuilder.putAliasedEntry(1, "es-GT", "es", languages, "Spanish/Guatemala");
		JsonBuilder.putAliasedEntry(1, "es-HN", "es", languages, "Spanish/Honduras");
		JsonBuilder.putAliasedEntry(1, "es-MX", "es", languages, "Spanish/Mexico");
		JsonBuilder.putAliasedEntry(1, "es-NI", "es", languages, "Spanish/Nicaragua");
		JsonBuilder.putAliasedEntry(1, "es-PA", "es", languages, "Spanish/Panama");
		JsonBuilder.putAliasedEntry(1, "es-PY", "es", languages, "Spanish/Paraguay");
		JsonBuilder.putAliasedEntry(1, "es-PE", "es", languages, "Spanish/Peru");
		JsonBuilder.putAliasedEntry(1, "es-PR", "es", languages, "Spanish/Puerto Rico");
		// es-ES is passed here a second time, having already appeared with "Spanish/Castilian". If
		// both names end up in the map, a lookup of es-ES returns whichever one the scan in
		// nameForCode meets first.
		JsonBuilder.putAliasedEntry(1, "es-ES", "es", languages, "Spanish/Spain");
		JsonBuilder.putAliasedEntry(1, "es-UY", "es", languages, "Spanish/Uruguay");
		JsonBuilder.putAliasedEntry(1, "es-VE", "es", languages, "Spanish/Venezuela");
		JsonBuilder.putAliasedEntry(1, "es-US", "es", languages, "Spanish/Latin Americas");
		JsonBuilder.putEntry(1, "su", languages, "Sundanese");
		// Direct put with the single-argument constructor, so nameForCode("sw", false, false)
		// returns "Swahili" once registration has run.
		languages.put("Swahili", new LanguageInfo("sw"));
		JsonBuilder.putAliasedEntry(1, "ss", "-", languages, "Swati");
		JsonBuilder.putEntry(1, "sv", languages, "Swedish");
		JsonBuilder.putAliasedEntry(1, "sv-FI", "sv", languages, "Swedish/Finland");
		JsonBuilder.putAliasedEntry(1, "sv-SE", "sv", languages, "Swedish/Sweden");
		JsonBuilder.putEntry(1, "ta", languages, "Tamil");
		JsonBuilder.putAliasedEntry(0, "tt", "-", languages, "Tatar");
		JsonBuilder.putEntry(1, "te", languages, "Telugu");
		JsonBuilder.putEntry(1, "tg", languages, "Tajik");
		// Another direct put through the three-argument constructor; only "th" is kept on the
		// stored object.
		languages.put("Thai", new LanguageInfo(0, "th", true));
		JsonBuilder.putAliasedEntry(1, "ti", "-", languages, "Tigrinya");
		JsonBuilder.putAliasedEntry(1, "bo", "-", languages, "Tibetan");
		JsonBuilder.putAliasedEntry(1, "tk", "-", languages, "Turkmen");
		JsonBuilder.putEntry(1, "tl", languages, "Tagalog");
		JsonBuilder.putAliasedEntry(1, "tn", "-", languages, "Tswana");
		JsonBuilder.putAliasedEntry(1, "to", "-", languages, "Tonga");
		JsonBuilder.putEntry(0, "tr", languages, "Turkish");
		JsonBuilder.putAliasedEntry(1, "ts", "-", languages, "Tsonga");
		JsonBuilder.putAliasedEntry(1, "tw", "-", languages, "Twi");
		JsonBuilder.putAliasedEntry(1, "ty", "-", languages, "Tahitian");
		JsonBuilder.putAliasedEntry(1, "ug", "-", languages, "Uighur");
		JsonBuilder.putEntry(6, "uk", languages, "Ukrainian");
		JsonBuilder.putEntry(1, "ur", languages, "Urdu");
		JsonBuilder.putEntry(2, "uz", languages, "Uzbek");
		JsonBuilder.putAliasedEntry(1, "ve", "-", languages, "Venda");
		JsonBuilder.putEntry(1, "vi", languages, "Vietnamese");
		JsonBuilder.putAliasedEntry(1, "vo", "-", languages, "Volap\u00fck");
		JsonBuilder.putAliasedEntry(1, "wa", "-", languages, "Walloon");
		JsonBuilder.putEntry(16, "cy", languages, "Welsh");
		JsonBuilder.putAliasedEntry(1, "wo", "-", languages, "Wolof");
		JsonBuilder.putEntry(1, "fy", languages, "Frisian");
		JsonBuilder.putEntry(1, "xh", languages, "Xhosa");
		JsonBuilder.putEntry(1, "yi", languages, "Yiddish");
		JsonBuilder.putEntry(1, "yo", languages, "Yoruba");
		JsonBuilder.putAliasedEntry(1, "za", "-", languages, "Zhuang");
		// Last registration. After this method, nameForCode relies on the map being non-empty, so
		// its size check does not run registration again.
		JsonBuilder.putEntry(1, "zu", languages, "Zulu");
	}
}
