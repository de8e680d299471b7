package config

/** The key-keeping agent under the name the user and logging classes give it. */
typealias ConfigRepository = app.config.ConfigRepository
