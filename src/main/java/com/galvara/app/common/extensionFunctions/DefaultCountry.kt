package com.galvara.app.common.extensionFunctions

/** The countries the phone fields offer in the country picker; the first is the default. */
val countryList = listOf(
    CountryInfo("United Arab Emirates", "AE", "+971", "🇦🇪", "الإمارات العربية المتحدة"),
    CountryInfo("Saudi Arabia", "SA", "+966", "🇸🇦", "المملكة العربية السعودية"),
    CountryInfo("Qatar", "QA", "+974", "🇶🇦", "قطر"),
    CountryInfo("Kuwait", "KW", "+965", "🇰🇼", "الكويت"),
    CountryInfo("Bahrain", "BH", "+973", "🇧🇭", "البحرين"),
    CountryInfo("Oman", "OM", "+968", "🇴🇲", "عُمان"),
)

val defaultCountry = countryList.first()
