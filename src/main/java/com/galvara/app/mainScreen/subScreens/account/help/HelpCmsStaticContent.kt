/*
 * Serves fixed help pages keyed by slug, each a title plus an HTML body whose indentation is
 * stripped by trimIndent. forSlug is the only way in: it looks a slug up in the private map and
 * falls back to a generic "Help" page when the slug is not a key. The text is built into the code
 * and nothing changes it at runtime, so the same slug always yields the same page.
 */
package com.galvara.app.mainScreen.subScreens.account.help

/**
 * A singleton whose map is built once, on first access, and then read by every call to forSlug.
 */
object HelpCmsStaticContent {
    /**
     * Keys are matched exactly, including case and hyphens, so "cancel-policy" resolves but
     * "Cancel-Policy" or "cancel policy" does not. "terms-and-conditions" and "terms-conditions"
     * are separate keys with the same title and body, so either slug opens the same page. Each
     * body is HTML markup (p, h3, ul, li and b tags), and the screen that renders it has to handle
     * those tags.
     */
    private val pages: Map<String, HelpCmsPageContent> = mapOf(
        "getting-started" to HelpCmsPageContent(
            title = "Getting Started",
            htmlContent = """
                <p>Welcome to Fixwell. Create an account, add your address, and browse services from home, salon, healthcare, and more.</p>
                <p>Tap a service category, pick your options, choose date and time, and confirm your booking in a few steps.</p>
            """.trimIndent(),
        ),
        "booking-services" to HelpCmsPageContent(
            title = "Booking Services with Fixwell",
            htmlContent = """
                <p>Select a service, add any extras you need, then pick when the professional should visit.</p>
                <p>You can review pricing before checkout and pay with your preferred method or Fixwell credit.</p>
            """.trimIndent(),
        ),
        "managing-your-account" to HelpCmsPageContent(
            title = "Managing Your Account",
            htmlContent = """
                <p>Update your profile, saved addresses, and payment methods from the Account tab.</p>
                <p>Use Favorites to quickly book services you use often.</p>
            """.trimIndent(),
        ),
        "pricing-and-payments" to HelpCmsPageContent(
            title = "Pricing and Payments",
            htmlContent = """
                <p>Prices shown include service fees where applicable. Promotions and wallet credit apply at checkout when eligible.</p>
                <p>Receipts and booking details are available under My Bookings.</p>
            """.trimIndent(),
        ),
        "cancel-policy" to HelpCmsPageContent(
            title = "Cancellation Policy",
            htmlContent = """
                <p>We understand that plans can change. This Cancellation Policy explains how cancellations, refunds, and rescheduling are handled for bookings made through Fixwell.</p>

                <h3>Cancellation by the Customer</h3>
                <ul>
                    <li><b>More than 24 hours before the scheduled service:</b> You may cancel free of charge and receive a full refund to your original payment method or wallet.</li>
                    <li><b>Between 12 and 24 hours before the scheduled service:</b> A cancellation fee of up to 25% of the booking amount may apply. The remaining amount will be refunded.</li>
                    <li><b>Less than 12 hours before the scheduled service:</b> A cancellation fee of up to 50% of the booking amount may apply.</li>
                    <li><b>After the service provider has arrived or the service has started:</b> Cancellations are not eligible for a refund. Any materials or parts already used may be charged separately.</li>
                </ul>

                <h3>Rescheduling</h3>
                <p>You can reschedule a booking free of charge up to 12 hours before the scheduled time, subject to provider availability. Rescheduling requests made after this window are treated as a cancellation and the applicable fees above will apply.</p>

                <h3>Cancellation by the Service Provider</h3>
                <p>If a provider cancels your booking, you will receive a full refund automatically. Where possible, we will also help you rebook with an alternative provider at no extra cost.</p>

                <h3>No-Show</h3>
                <p>If you are unavailable at the scheduled time and location and cannot be reached, the booking will be marked as a no-show and no refund will be issued.</p>

                <h3>Refund Timelines</h3>
                <ul>
                    <li><b>Wallet refunds:</b> Credited instantly.</li>
                    <li><b>Original payment method:</b> Processed within 5–7 business days, depending on your bank or payment provider.</li>
                </ul>

                <h3>Non-Refundable Items</h3>
                <p>Service fees, convenience charges, and any custom-ordered parts or materials are non-refundable once the order has been placed or the service has begun.</p>

                <h3>How to Cancel</h3>
                <p>You can cancel or reschedule a booking directly from <b>My Bookings</b> in the app. If you need assistance, please contact our support team through the Help section.</p>

                <p>Fixwell reserves the right to update this policy at any time. Any changes will be reflected in the app and will apply to bookings made after the update.</p>
            """.trimIndent(),
        ),
        "about-service-details" to HelpCmsPageContent(
            title = "About Service Details",
            htmlContent = """
                <p>Each listing shows what is included, duration, and any preparation notes from the provider.</p>
                <p>Contact support from a booking if you need clarification before your appointment.</p>
            """.trimIndent(),
        ),
        "promotions-and-discounts" to HelpCmsPageContent(
            title = "Promotions and Discounts",
            htmlContent = """
                <p>Check Available Promos in Wallet and notifications for limited-time offers.</p>
                <p>Refer friends to earn credits when they complete their first booking.</p>
            """.trimIndent(),
        ),
        "terms-and-conditions" to HelpCmsPageContent(
            title = "Terms and Conditions",
            htmlContent = """
                <p>By using Fixwell you agree to our terms of service, booking policies, and acceptable use guidelines.</p>
                <p>Cancellation and rescheduling fees may apply depending on how close you are to your appointment time.</p>
            """.trimIndent(),
        ),
        "terms-conditions" to HelpCmsPageContent(
            title = "Terms and Conditions",
            htmlContent = """
                <p>By using Fixwell you agree to our terms of service, booking policies, and acceptable use guidelines.</p>
                <p>Cancellation and rescheduling fees may apply depending on how close you are to your appointment time.</p>
            """.trimIndent(),
        ),
        "privacy-policy" to HelpCmsPageContent(
            title = "Privacy Policy",
            htmlContent = """
                <p>We collect information needed to provide bookings, payments, and customer support.</p>
                <p>We do not sell your personal data. You can request account changes from Settings or Contact Us.</p>
            """.trimIndent(),
        ),
        "privacy-policy" to HelpCmsPageContent(
            title = "Privacy Policy",
            htmlContent = """
                <p>We collect information needed to provide bookings, payments, and customer support.</p>
                <p>We do not sell your personal data. You can request account changes from Settings or Contact Us.</p>
            """.trimIndent(),
        ),
    )

    /**
     * Never returns null: a slug that is not a key, the empty string included, gets a placeholder
     * titled "Help" whose body says the content is coming soon. For example,
     * forSlug("privacy-policy") returns the "Privacy Policy" page, while forSlug("Privacy-Policy")
     * misses because of case and returns the placeholder. A new placeholder object is built on
     * each miss, but being a data class it compares equal to the others.
     */
    fun forSlug(slug: String): HelpCmsPageContent =
        pages[slug] ?: HelpCmsPageContent(
            title = "Help",
            htmlContent = "<p>Content for this topic will be available soon.</p>",
        )
}
