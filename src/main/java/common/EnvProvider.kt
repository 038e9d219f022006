package common

/**
 * The server environment the app is built for. The base URLs are the production ones and there is
 * no flavour or build switch, so it is PRD.
 */
object EnvProvider {
    fun serverEnv(): ServerEnv = ServerEnv.PRD

    fun current(): ServerEnv = serverEnv()
}
