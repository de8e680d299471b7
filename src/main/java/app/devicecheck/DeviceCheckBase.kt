package app.devicecheck

/** The base of the device and network agents: the platform's agent base. */
typealias DeviceCheckBase = app.platform.agent.AppHost
