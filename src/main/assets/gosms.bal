EditText number
EditText matn
Button send Send
Button cancell Cancel
