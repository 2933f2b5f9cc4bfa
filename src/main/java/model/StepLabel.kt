/*
 * Maps a step number to its title and text string resources.
 */
package model

import com.fenberex.bravotra.R

/**
 * The label pairs behind the lazy texts of the mod screens: 1-3 AboutMod, 4-6 DownloadAndRate,
 * 7-9 Instruction1, 10-12 Instruction2, 13-15 Instruction3, 16-18 Preview.
 */
class StepLabel(@JvmField val step: Int) : () -> LabelPair {
    /**
     * Each call builds a new pair. For example, step 9 gives step_9_title and step_9_text, the
     * last of Instruction1's three.
     */
    override fun invoke(): LabelPair = when (step) {
        1 -> LabelPair(R.string.step_1_title, R.string.step_1_text)
        2 -> LabelPair(R.string.step_2_title, R.string.step_2_text)
        3 -> LabelPair(R.string.step_3_title, R.string.step_3_text)
        4 -> LabelPair(R.string.step_4_title, R.string.step_4_text)
        5 -> LabelPair(R.string.step_5_title, R.string.step_5_text)
        6 -> LabelPair(R.string.step_6_title, R.string.step_6_text)
        7 -> LabelPair(R.string.step_7_title, R.string.step_7_text)
        8 -> LabelPair(R.string.step_8_title, R.string.step_8_text)
        9 -> LabelPair(R.string.step_9_title, R.string.step_9_text)
        10 -> LabelPair(R.string.step_10_title, R.string.step_10_text)
        11 -> LabelPair(R.string.step_11_title, R.string.step_11_text)
        12 -> LabelPair(R.string.step_12_title, R.string.step_12_text)
        13 -> LabelPair(R.string.step_13_title, R.string.step_13_text)
        14 -> LabelPair(R.string.step_14_title, R.string.step_14_text)
        15 -> LabelPair(R.string.step_15_title, R.string.step_15_text)
        16 -> LabelPair(R.string.step_16_title, R.string.step_16_text)
        17 -> LabelPair(R.string.step_17_title, R.string.step_17_text)
        else -> LabelPair(R.string.step_18_title, R.string.step_18_text)
    }
}
