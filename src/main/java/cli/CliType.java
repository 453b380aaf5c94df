package cli;

/**
 * The remote login shell, as `echo $SHELL` names it (CliDetectExecCommand); the history fetch
 * reads .bash_history for bash and .zsh_history otherwise.
 */
public enum CliType {
    bash,
    zsh,
    fish,
    sh,
    unknown
}
