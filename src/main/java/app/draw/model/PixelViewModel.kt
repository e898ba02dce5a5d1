package app.draw.model

/** The drawing screen's model as the load and save jobs name it: the same class as DrawViewModel. */
typealias PixelViewModel = DrawViewModel
