/*
 * Client-logging value CommandValue, written into event JSON by its name.
 */
package com.netflix.cl.model;

/**
 * Lists twenty-one commands, from selecting and refreshing through player and friend actions to
 * game launch and install; the constants carry no fields or methods, so only their names tell them
 * apart.
 */
public enum CommandValue {
    SelectCommand,
    RefreshCommand,
    LearnMoreCommand,
    ViewAccountMenuCommand,
    ShowCommand,
    HideCommand,
    ResumeGameCommand,
    PlayGameCommand,
    WebViewAlertCloseCommand,
    BlockPlayerCommand,
    UnblockPlayerCommand,
    ReportPlayerCommand,
    SendFriendRequestCommand,
    AcceptFriendRequestCommand,
    DeclineFriendRequestCommand,
    RemoveFriendCommand,
    CancelCommand,
    CloseCommand,
    ViewGameDetailsCommand,
    GameLaunchCommand,
    GameInstallCommand
}
