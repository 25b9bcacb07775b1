/*
 * Defines three compile-time string constants naming bundled promo story video files.
 */
package com.galvara.app.shared.video

const val PROMO_STORY_VIDEO_RESOURCE = "files/promo_story.mp4"
const val PROMO_STORY_VIDEO_2_RESOURCE = "files/promo_video_story2.mp4"
const val PROMO_STORY_VIDEO_3_RESOURCE = "files/promo_story3.mp4"
