/*
 * Server environment choices; EnvProvider.serverEnv returns PRD in every case.
 */
package common

enum class ServerEnv {
    DEV,
    STG,
    PRD
}
