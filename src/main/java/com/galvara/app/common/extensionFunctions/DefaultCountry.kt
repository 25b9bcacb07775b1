package com.galvara.app.common.extensionFunctions

/** The countries the phone fields offer in the country picker; the first (Ghana) is the default. */
val countryList = listOf(
    CountryInfo("Ghana", "GH", "+233", "🇬🇭", "غانا"),
    CountryInfo("Nigeria", "NG", "+234", "🇳🇬", "نيجيريا"),
    CountryInfo("Togo", "TG", "+228", "🇹🇬", "توغو"),
    CountryInfo("Côte d'Ivoire", "CI", "+225", "🇨🇮", "ساحل العاج"),
    CountryInfo("United Arab Emirates", "AE", "+971", "🇦🇪", "الإمارات العربية المتحدة"),
    CountryInfo("Saudi Arabia", "SA", "+966", "🇸🇦", "المملكة العربية السعودية"),
    CountryInfo("United Kingdom", "GB", "+44", "🇬🇧", "المملكة المتحدة"),
    CountryInfo("United States", "US", "+1", "🇺🇸", "الولايات المتحدة"),
)

val defaultCountry = countryList.first()
