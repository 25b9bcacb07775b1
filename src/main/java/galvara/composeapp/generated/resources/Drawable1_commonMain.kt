/*
 * Declares one lazily built DrawableResource per image file as an extension property on
 * Res.drawable, plus a function that registers every one of them in a caller-supplied map by bare
 * name. Each property builds its resource on first read: the id is "drawable:" plus the name, and
 * its only item points at MD + "drawable/" + name + extension, with no qualifiers. The collect
 * function reads each property in turn, so calling it creates every resource in this file and
 * fills the map with keys that lack the "drawable:" prefix. The file-level opt-in lets this code
 * use the InternalResourceApi-marked types and constructors without marking each declaration.
 */
@file:OptIn(InternalResourceApi::class)

package galvara.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Shared path prefix for every item below. It ends in a slash, so joining it with
 * "drawable/<name>.<ext>" gives, for example,
 * "composeResources/galvara.composeapp.generated.resources/drawable/ic_map_arrow.xml". Changing it
 * moves every path at once, so it has to match the folder the packaged files actually sit in.
 */
private const val MD: String = "composeResources/galvara.composeapp.generated.resources/"

/**
 * Every property in the file follows this pattern. by lazy runs the block once, on first read, and
 * caches the DrawableResource, so repeated reads and the collect function share one instance. The
 * id "drawable:ic_map_arrow" is the type plus the name. The single ResourceItem has an empty
 * qualifier set, so it is the only candidate whatever the locale, theme or density. Its last two
 * arguments are offset and size, and -1 for both means there is no byte range, so the whole file
 * at the path is read.
 */
internal val Res.drawable.ic_map_arrow: DrawableResource by 
    lazy { DrawableResource("drawable:ic_map_arrow", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_map_arrow.xml", -1, -1),
        )) }

/**
 * This entry points at a .png while ic_map_arrow points at an .xml. The extension appears only in
 * the path, not in the id or the map key, so two files that differ only by extension could not
 * both be declared under one property name.
 */
internal val Res.drawable.ic_map_pin: DrawableResource by 
    lazy { DrawableResource("drawable:ic_map_pin", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_map_pin.png", -1, -1),
        )) }

internal val Res.drawable.ic_minus_btn: DrawableResource by 
    lazy { DrawableResource("drawable:ic_minus_btn", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_minus_btn.xml", -1, -1),
        )) }

internal val Res.drawable.ic_notification_active: DrawableResource by 
    lazy { DrawableResource("drawable:ic_notification_active", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_notification_active.xml", -1, -1),
        )) }

internal val Res.drawable.ic_notification_inactive: DrawableResource by 
    lazy { DrawableResource("drawable:ic_notification_inactive", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_notification_inactive.xml", -1, -1),
        )) }

internal val Res.drawable.ic_pay_calendar: DrawableResource by 
    lazy { DrawableResource("drawable:ic_pay_calendar", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_pay_calendar.xml", -1, -1),
        )) }

internal val Res.drawable.ic_plus: DrawableResource by 
    lazy { DrawableResource("drawable:ic_plus", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_plus.xml", -1, -1),
        )) }

/**
 * ic_plus_btns is a name of its own, separate from ic_plus. It has its own id, file and key, and
 * reading one property never creates the other.
 */
internal val Res.drawable.ic_plus_btns: DrawableResource by 
    lazy { DrawableResource("drawable:ic_plus_btns", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_plus_btns.xml", -1, -1),
        )) }

internal val Res.drawable.ic_profile_inactive: DrawableResource by 
    lazy { DrawableResource("drawable:ic_profile_inactive", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_profile_inactive.xml", -1, -1),
        )) }

internal val Res.drawable.ic_profile_placeholder: DrawableResource by 
    lazy { DrawableResource("drawable:ic_profile_placeholder", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_profile_placeholder.png", -1, -1),
        )) }

internal val Res.drawable.ic_radio_selected: DrawableResource by 
    lazy { DrawableResource("drawable:ic_radio_selected", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_radio_selected.xml", -1, -1),
        )) }

internal val Res.drawable.ic_radio_unselected: DrawableResource by 
    lazy { DrawableResource("drawable:ic_radio_unselected", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_radio_unselected.xml", -1, -1),
        )) }

internal val Res.drawable.ic_reschedule_calendar: DrawableResource by 
    lazy { DrawableResource("drawable:ic_reschedule_calendar", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_reschedule_calendar.xml", -1, -1),
        )) }

internal val Res.drawable.ic_right_shadows: DrawableResource by 
    lazy { DrawableResource("drawable:ic_right_shadows", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_right_shadows.png", -1, -1),
        )) }

internal val Res.drawable.ic_search_ioc: DrawableResource by 
    lazy { DrawableResource("drawable:ic_search_ioc", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_search_ioc.xml", -1, -1),
        )) }

internal val Res.drawable.ic_selected_dropdown: DrawableResource by 
    lazy { DrawableResource("drawable:ic_selected_dropdown", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_selected_dropdown.xml", -1, -1),
        )) }

internal val Res.drawable.ic_settings_white: DrawableResource by 
    lazy { DrawableResource("drawable:ic_settings_white", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_settings_white.xml", -1, -1),
        )) }

internal val Res.drawable.ic_slider: DrawableResource by 
    lazy { DrawableResource("drawable:ic_slider", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_slider.png", -1, -1),
        )) }

internal val Res.drawable.ic_splash_logo: DrawableResource by 
    lazy { DrawableResource("drawable:ic_splash_logo", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_splash_logo.png", -1, -1),
        )) }

internal val Res.drawable.ic_status_selected: DrawableResource by 
    lazy { DrawableResource("drawable:ic_status_selected", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_status_selected.xml", -1, -1),
        )) }

internal val Res.drawable.ic_status_unselected: DrawableResource by 
    lazy { DrawableResource("drawable:ic_status_unselected", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_status_unselected.xml", -1, -1),
        )) }

internal val Res.drawable.ic_support: DrawableResource by 
    lazy { DrawableResource("drawable:ic_support", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_support.xml", -1, -1),
        )) }

internal val Res.drawable.ic_tag_ioc: DrawableResource by 
    lazy { DrawableResource("drawable:ic_tag_ioc", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_tag_ioc.xml", -1, -1),
        )) }

internal val Res.drawable.ic_tick_confirmed: DrawableResource by 
    lazy { DrawableResource("drawable:ic_tick_confirmed", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_tick_confirmed.xml", -1, -1),
        )) }

internal val Res.drawable.ic_top_wallet: DrawableResource by 
    lazy { DrawableResource("drawable:ic_top_wallet", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_top_wallet.xml", -1, -1),
        )) }

internal val Res.drawable.ic_unselected_dropdown: DrawableResource by 
    lazy { DrawableResource("drawable:ic_unselected_dropdown", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_unselected_dropdown.xml", -1, -1),
        )) }

internal val Res.drawable.ic_wallet_inactive: DrawableResource by 
    lazy { DrawableResource("drawable:ic_wallet_inactive", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_wallet_inactive.xml", -1, -1),
        )) }

internal val Res.drawable.ic_warning: DrawableResource by 
    lazy { DrawableResource("drawable:ic_warning", setOf(
            ResourceItem(setOf(), "${MD}drawable/ic_warning.xml", -1, -1),
        )) }

/**
 * inro_1, intro1 and intro_1 are three separate names, each with its own file, id and key, and
 * nothing here links them. Renaming one means changing four places together: the property, the id
 * string, the file name in the path and the put line in the collect function.
 */
internal val Res.drawable.inro_1: DrawableResource by 
    lazy { DrawableResource("drawable:inro_1", setOf(
            ResourceItem(setOf(), "${MD}drawable/inro_1.png", -1, -1),
        )) }

internal val Res.drawable.intro1: DrawableResource by 
    lazy { DrawableResource("drawable:intro1", setOf(
            ResourceItem(setOf(), "${MD}drawable/intro1.png", -1, -1),
        )) }

internal val Res.drawable.intro2: DrawableResource by 
    lazy { DrawableResource("drawable:intro2", setOf(
            ResourceItem(setOf(), "${MD}drawable/intro2.png", -1, -1),
        )) }

internal val Res.drawable.intro3: DrawableResource by 
    lazy { DrawableResource("drawable:intro3", setOf(
            ResourceItem(setOf(), "${MD}drawable/intro3.png", -1, -1),
        )) }

internal val Res.drawable.intro_1: DrawableResource by 
    lazy { DrawableResource("drawable:intro_1", setOf(
            ResourceItem(setOf(), "${MD}drawable/intro_1.png", -1, -1),
        )) }

internal val Res.drawable.intro_2: DrawableResource by 
    lazy { DrawableResource("drawable:intro_2", setOf(
            ResourceItem(setOf(), "${MD}drawable/intro_2.png", -1, -1),
        )) }

internal val Res.drawable.learn_more_ic: DrawableResource by 
    lazy { DrawableResource("drawable:learn_more_ic", setOf(
            ResourceItem(setOf(), "${MD}drawable/learn_more_ic.png", -1, -1),
        )) }

internal val Res.drawable.logo_blue: DrawableResource by 
    lazy { DrawableResource("drawable:logo_blue", setOf(
            ResourceItem(setOf(), "${MD}drawable/logo_blue.png", -1, -1),
        )) }

internal val Res.drawable.prof1: DrawableResource by 
    lazy { DrawableResource("drawable:prof1", setOf(
            ResourceItem(setOf(), "${MD}drawable/prof1.png", -1, -1),
        )) }

internal val Res.drawable.prof2: DrawableResource by 
    lazy { DrawableResource("drawable:prof2", setOf(
            ResourceItem(setOf(), "${MD}drawable/prof2.png", -1, -1),
        )) }

internal val Res.drawable.prof3: DrawableResource by 
    lazy { DrawableResource("drawable:prof3", setOf(
            ResourceItem(setOf(), "${MD}drawable/prof3.png", -1, -1),
        )) }

/**
 * right_side_shadow is separate from ic_right_shadows above. They point at different .png files
 * and get different keys, so removing one leaves the other untouched.
 */
internal val Res.drawable.right_side_shadow: DrawableResource by 
    lazy { DrawableResource("drawable:right_side_shadow", setOf(
            ResourceItem(setOf(), "${MD}drawable/right_side_shadow.png", -1, -1),
        )) }

/**
 * The short names s1 to s9 follow the same pattern. The id and the path come straight from the
 * name, so s1 resolves to "drawable:s1" and "${MD}drawable/s1.png".
 */
internal val Res.drawable.s1: DrawableResource by 
    lazy { DrawableResource("drawable:s1", setOf(
            ResourceItem(setOf(), "${MD}drawable/s1.png", -1, -1),
        )) }

internal val Res.drawable.s2: DrawableResource by 
    lazy { DrawableResource("drawable:s2", setOf(
            ResourceItem(setOf(), "${MD}drawable/s2.png", -1, -1),
        )) }

internal val Res.drawable.s3: DrawableResource by 
    lazy { DrawableResource("drawable:s3", setOf(
            ResourceItem(setOf(), "${MD}drawable/s3.png", -1, -1),
        )) }

internal val Res.drawable.s4: DrawableResource by 
    lazy { DrawableResource("drawable:s4", setOf(
            ResourceItem(setOf(), "${MD}drawable/s4.png", -1, -1),
        )) }

internal val Res.drawable.s5: DrawableResource by 
    lazy { DrawableResource("drawable:s5", setOf(
            ResourceItem(setOf(), "${MD}drawable/s5.png", -1, -1),
        )) }

internal val Res.drawable.s6: DrawableResource by 
    lazy { DrawableResource("drawable:s6", setOf(
            ResourceItem(setOf(), "${MD}drawable/s6.png", -1, -1),
        )) }

internal val Res.drawable.s7: DrawableResource by 
    lazy { DrawableResource("drawable:s7", setOf(
            ResourceItem(setOf(), "${MD}drawable/s7.png", -1, -1),
        )) }

internal val Res.drawable.s8: DrawableResource by 
    lazy { DrawableResource("drawable:s8", setOf(
            ResourceItem(setOf(), "${MD}drawable/s8.png", -1, -1),
        )) }

internal val Res.drawable.s9: DrawableResource by 
    lazy { DrawableResource("drawable:s9", setOf(
            ResourceItem(setOf(), "${MD}drawable/s9.png", -1, -1),
        )) }

internal val Res.drawable.sal1: DrawableResource by 
    lazy { DrawableResource("drawable:sal1", setOf(
            ResourceItem(setOf(), "${MD}drawable/sal1.png", -1, -1),
        )) }

internal val Res.drawable.sal2: DrawableResource by 
    lazy { DrawableResource("drawable:sal2", setOf(
            ResourceItem(setOf(), "${MD}drawable/sal2.png", -1, -1),
        )) }

internal val Res.drawable.sal3: DrawableResource by 
    lazy { DrawableResource("drawable:sal3", setOf(
            ResourceItem(setOf(), "${MD}drawable/sal3.png", -1, -1),
        )) }

internal val Res.drawable.sal4: DrawableResource by 
    lazy { DrawableResource("drawable:sal4", setOf(
            ResourceItem(setOf(), "${MD}drawable/sal4.png", -1, -1),
        )) }

internal val Res.drawable.sal5: DrawableResource by 
    lazy { DrawableResource("drawable:sal5", setOf(
            ResourceItem(setOf(), "${MD}drawable/sal5.png", -1, -1),
        )) }

internal val Res.drawable.sal6: DrawableResource by 
    lazy { DrawableResource("drawable:sal6", setOf(
            ResourceItem(setOf(), "${MD}drawable/sal6.png", -1, -1),
        )) }

internal val Res.drawable.sl1: DrawableResource by 
    lazy { DrawableResource("drawable:sl1", setOf(
            ResourceItem(setOf(), "${MD}drawable/sl1.png", -1, -1),
        )) }

/**
 * sl10 sits between sl1 and sl2 because the entries follow plain string order. When "sl10" is
 * compared with "sl2", the third characters '1' and '2' decide, so "sl10" comes first. This order
 * has no effect on lookup; it only shows where a new entry goes to keep the list sorted.
 */
internal val Res.drawable.sl10: DrawableResource by 
    lazy { DrawableResource("drawable:sl10", setOf(
            ResourceItem(setOf(), "${MD}drawable/sl10.png", -1, -1),
        )) }

internal val Res.drawable.sl2: DrawableResource by 
    lazy { DrawableResource("drawable:sl2", setOf(
            ResourceItem(setOf(), "${MD}drawable/sl2.png", -1, -1),
        )) }

internal val Res.drawable.sl3: DrawableResource by 
    lazy { DrawableResource("drawable:sl3", setOf(
            ResourceItem(setOf(), "${MD}drawable/sl3.png", -1, -1),
        )) }

internal val Res.drawable.sl4: DrawableResource by 
    lazy { DrawableResource("drawable:sl4", setOf(
            ResourceItem(setOf(), "${MD}drawable/sl4.png", -1, -1),
        )) }

internal val Res.drawable.sl5: DrawableResource by 
    lazy { DrawableResource("drawable:sl5", setOf(
            ResourceItem(setOf(), "${MD}drawable/sl5.png", -1, -1),
        )) }

internal val Res.drawable.sl6: DrawableResource by 
    lazy { DrawableResource("drawable:sl6", setOf(
            ResourceItem(setOf(), "${MD}drawable/sl6.png", -1, -1),
        )) }

internal val Res.drawable.sl7: DrawableResource by 
    lazy { DrawableResource("drawable:sl7", setOf(
            ResourceItem(setOf(), "${MD}drawable/sl7.png", -1, -1),
        )) }

internal val Res.drawable.sl8: DrawableResource by 
    lazy { DrawableResource("drawable:sl8", setOf(
            ResourceItem(setOf(), "${MD}drawable/sl8.png", -1, -1),
        )) }

internal val Res.drawable.sl9: DrawableResource by 
    lazy { DrawableResource("drawable:sl9", setOf(
            ResourceItem(setOf(), "${MD}drawable/sl9.png", -1, -1),
        )) }

/**
 * sw2 points at an .xml among the .png entries around it. The code builds it exactly like the
 * others, and only the path extension differs.
 */
internal val Res.drawable.sw2: DrawableResource by 
    lazy { DrawableResource("drawable:sw2", setOf(
            ResourceItem(setOf(), "${MD}drawable/sw2.xml", -1, -1),
        )) }

internal val Res.drawable.t1: DrawableResource by 
    lazy { DrawableResource("drawable:t1", setOf(
            ResourceItem(setOf(), "${MD}drawable/t1.png", -1, -1),
        )) }

internal val Res.drawable.t2: DrawableResource by 
    lazy { DrawableResource("drawable:t2", setOf(
            ResourceItem(setOf(), "${MD}drawable/t2.png", -1, -1),
        )) }

/**
 * Last property in the set. A new drawable needs both a property like this one and a matching put
 * line in the function below. Without the put line, the property works when read directly but is
 * absent from the map.
 */
internal val Res.drawable.t3: DrawableResource by 
    lazy { DrawableResource("drawable:t3", setOf(
            ResourceItem(setOf(), "${MD}drawable/t3.png", -1, -1),
        )) }

/**
 * Fills map with one entry per property above, keyed by the bare name. Each put reads a lazy
 * property, so the first call creates every DrawableResource here, and later calls reuse the
 * cached instances. put replaces any value already stored under the same key, and the returned old
 * value is ignored, so if the same map is fed from more than one source, the last write wins for a
 * repeated key. Because of the InternalResourceApi marker, callers must opt in as well.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable1Resources(map: MutableMap<String, DrawableResource>) {
  // The key must equal the part of the resource id after "drawable:". Here "ic_map_arrow" pairs
  // with id "drawable:ic_map_arrow", so the key and the id name agree, and the map value is the
  // same object the property returns.
  map.put("ic_map_arrow", Res.drawable.ic_map_arrow)
  map.put("ic_map_pin", Res.drawable.ic_map_pin)
  map.put("ic_minus_btn", Res.drawable.ic_minus_btn)
  map.put("ic_notification_active", Res.drawable.ic_notification_active)
  map.put("ic_notification_inactive", Res.drawable.ic_notification_inactive)
  map.put("ic_pay_calendar", Res.drawable.ic_pay_calendar)
  map.put("ic_plus", Res.drawable.ic_plus)
  map.put("ic_plus_btns", Res.drawable.ic_plus_btns)
  map.put("ic_profile_inactive", Res.drawable.ic_profile_inactive)
  map.put("ic_profile_placeholder", Res.drawable.ic_profile_placeholder)
  map.put("ic_radio_selected", Res.drawable.ic_radio_selected)
  map.put("ic_radio_unselected", Res.drawable.ic_radio_unselected)
  map.put("ic_reschedule_calendar", Res.drawable.ic_reschedule_calendar)
  map.put("ic_right_shadows", Res.drawable.ic_right_shadows)
  map.put("ic_search_ioc", Res.drawable.ic_search_ioc)
  map.put("ic_selected_dropdown", Res.drawable.ic_selected_dropdown)
  map.put("ic_settings_white", Res.drawable.ic_settings_white)
  map.put("ic_slider", Res.drawable.ic_slider)
  map.put("ic_splash_logo", Res.drawable.ic_splash_logo)
  map.put("ic_status_selected", Res.drawable.ic_status_selected)
  map.put("ic_status_unselected", Res.drawable.ic_status_unselected)
  map.put("ic_support", Res.drawable.ic_support)
  map.put("ic_tag_ioc", Res.drawable.ic_tag_ioc)
  map.put("ic_tick_confirmed", Res.drawable.ic_tick_confirmed)
  map.put("ic_top_wallet", Res.drawable.ic_top_wallet)
  map.put("ic_unselected_dropdown", Res.drawable.ic_unselected_dropdown)
  map.put("ic_wallet_inactive", Res.drawable.ic_wallet_inactive)
  map.put("ic_warning", Res.drawable.ic_warning)
  // inro_1 and intro_1 are distinct keys, so both stay in the map. If two put lines shared a key,
  // the earlier value would be dropped without any error.
  map.put("inro_1", Res.drawable.inro_1)
  map.put("intro1", Res.drawable.intro1)
  map.put("intro2", Res.drawable.intro2)
  map.put("intro3", Res.drawable.intro3)
  map.put("intro_1", Res.drawable.intro_1)
  map.put("intro_2", Res.drawable.intro_2)
  map.put("learn_more_ic", Res.drawable.learn_more_ic)
  map.put("logo_blue", Res.drawable.logo_blue)
  map.put("prof1", Res.drawable.prof1)
  map.put("prof2", Res.drawable.prof2)
  map.put("prof3", Res.drawable.prof3)
  map.put("right_side_shadow", Res.drawable.right_side_shadow)
  map.put("s1", Res.drawable.s1)
  map.put("s2", Res.drawable.s2)
  map.put("s3", Res.drawable.s3)
  map.put("s4", Res.drawable.s4)
  map.put("s5", Res.drawable.s5)
  map.put("s6", Res.drawable.s6)
  map.put("s7", Res.drawable.s7)
  map.put("s8", Res.drawable.s8)
  map.put("s9", Res.drawable.s9)
  map.put("sal1", Res.drawable.sal1)
  map.put("sal2", Res.drawable.sal2)
  map.put("sal3", Res.drawable.sal3)
  map.put("sal4", Res.drawable.sal4)
  map.put("sal5", Res.drawable.sal5)
  map.put("sal6", Res.drawable.sal6)
  map.put("sl1", Res.drawable.sl1)
  // The order here matches the properties above, with sl10 before sl2. Since the map is keyed,
  // order only matters if the caller's map keeps insertion order, such as a LinkedHashMap.
  map.put("sl10", Res.drawable.sl10)
  map.put("sl2", Res.drawable.sl2)
  map.put("sl3", Res.drawable.sl3)
  map.put("sl4", Res.drawable.sl4)
  map.put("sl5", Res.drawable.sl5)
  map.put("sl6", Res.drawable.sl6)
  map.put("sl7", Res.drawable.sl7)
  map.put("sl8", Res.drawable.sl8)
  map.put("sl9", Res.drawable.sl9)
  // sw2 is registered like every .png entry. The map holds DrawableResource objects, so the kind
  // of file behind a key is visible only in the item's path.
  map.put("sw2", Res.drawable.sw2)
  map.put("t1", Res.drawable.t1)
  map.put("t2", Res.drawable.t2)
  // Last put. This function makes 69 put calls with 69 distinct keys, one per property above, so
  // an empty map ends with 69 entries. A map that already held some of these keys ends with fewer
  // new entries, because those values are replaced.
  map.put("t3", Res.drawable.t3)
}
