package model

// A title and a description string resource shown together on a mod screen.
class LabelPair(@JvmField val titleRes: Int, @JvmField val descriptionRes: Int)
