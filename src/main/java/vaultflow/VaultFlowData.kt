package vaultflow

/** The vault selector's answer as the editors name it: the chosen vault, action and credentials mode. */
typealias VaultFlowData = EntryType
